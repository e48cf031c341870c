/*
 * Binds a layout whose one variable, a click listener, is attached only to the title view. The
 * constructor maps the views into five slots, tags the root with this binding and calls
 * invalidateAll(), which sets flag 0x2 and schedules a pass. setClickListener stores the listener,
 * sets 0x1 and requests another pass. executeBindings() takes and clears the flags under the lock
 * and reapplies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.drarorel.reader.core.reading.view.ReadingJouDownView;
import com.lanvarix.monitor.library.view.MonitorView;

public class ReadingDownBinding extends ReadingDownBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by an id from another module's R class; slots 3 and 4 use ids from this
        // app's R class.
        sViewsWithIds.put(com.drarorel.base.R.id.content, 2);
        sViewsWithIds.put(R.id.switcher, 3);
        sViewsWithIds.put(R.id.down_view, 4);
    }

    /**
     * Bit 0x1 marks the click listener and 0x2 the full pass set by invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public ReadingDownBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has no includes, so null is passed in place of the included-layout table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReadingDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (MonitorView) bindings[2], (ReadingJouDownView) bindings[4], (ViewAnimator) bindings[3]);
        this.titleView.setTag(null);
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Worked case: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the first pass sets the listener on the title view even if it is still null.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own flags decide the answer.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
