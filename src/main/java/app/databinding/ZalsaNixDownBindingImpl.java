/*
 * Binds a layout holding a title, a MonitorView, a ViewAnimator and a ReadingZalsaNixDownView,
 * where only the title text takes a click listener. mapBindings fills five slots: slot 1 is a
 * marked view, and slots 2 to 4 are found by id through sViewsWithIds. setClickListener and
 * invalidateAll set dirtyFlags bits under the lock and request a rebind. executeBindings then
 * clears the bits and applies the listener to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.drarorel.reader.core.reading.view.ReadingZalsaNixDownView;
import com.lanvarix.monitor.library.view.MonitorView;

public class ZalsaNixDownBindingImpl extends ZalsaNixDownBinding {

    /**
     * Slot 2 uses an id from com.drarorel.base.R, not com.drarorel.reader.R, and it must match the id in
     * the inflated layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.drarorel.base.R.id.content, 2);
        sViewsWithIds.put(com.drarorel.reader.R.id.switcher, 3);
        sViewsWithIds.put(com.drarorel.reader.R.id.down_view, 4);
    }

    // bit 0: click listener changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    public ZalsaNixDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4; slot 0 is the root LinearLayoutCompat.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ZalsaNixDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ZalsaNixDownBinding parameter order: title, MonitorView, the down
        // view at slot 4, then the ViewAnimator at slot 3.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (MonitorView) bindings[2],
                (ReadingZalsaNixDownView) bindings[4], (ViewAnimator) bindings[3]);
        this.titleText.setTag(null);
        // The root is not kept as a field, but its marker tag is cleared.
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) bindings[0];
        linearLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener titleTextClickListener = clickListener;
        // Either bit applies the listener to the title; for example, the 0x2 left by the
        // constructor's invalidateAll sets a null listener on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(titleTextClickListener);
        }
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        // The field is written before bit 0 is set, so the pass that reads it after taking the
        // bits gets this listener.
        this.clickListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
