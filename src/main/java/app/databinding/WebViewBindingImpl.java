/*
 * Concrete binding for a web page layout with a title bar, a WebView and a progress bar. The
 * constructor maps six slots and clears tags on the two icon views that take clicks.
 * setClickListener sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings puts the same
 * listener on both views when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class WebViewBindingImpl extends WebBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The title id comes from the butterknife library's R class rather than the app's.
        VIEW_IDS.put(butterknife.R.id.title, 3);
        VIEW_IDS.put(R.id.webview, 4);
        VIEW_IDS.put(R.id.progress, 5);
    }
    // bit 0: click listener changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the image views, and slots 3 to 5 are the title, the WebView and the
        // progress bar.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (WebView) bindings[4]
        );
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Both views share one listener, which must tell them apart by the clicked view; after
        // construction the listener, null until set, is applied here first.
        if ((dirtyFlags & 0x3L) != 0) {
        this.iconView.setOnClickListener(clickListener);
        this.closeButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Only the flag update is synchronized; the field is written before the lock is taken.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }


}
