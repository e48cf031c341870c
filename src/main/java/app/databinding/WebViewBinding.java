/*
 * Binds a web view and a progress bar, both found by id under a constraint-layout root. With no
 * includes and no handler, each pass only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class WebViewBinding extends WebProgressBaseBinding {

    /**
     * Slots 1 and 2 are found by id and slot 0 is the root, so mapBindings is sized 3.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.webview, 1);
        VIEWS_WITH_IDS.put(R.id.progress, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 3, null, VIEWS_WITH_IDS));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 0
                , (ProgressBar) bindings[2]
                , (WebView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root stores this binding under the data-binding tag so it can be retrieved from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit stays set until executeBindings runs, so hasPendingBindings reports true
            // after construction and after every invalidateAll.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to update. A pass only clears the flags, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
