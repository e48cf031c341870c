/*
 * Binds a monitor layout whose root animator holds a blank include, and sets one click listener on
 * the relative layout at slot 1. mapBindings fills five slots, with slots 3 and 4 found by id. The
 * constructor passes four views up, keeps the blank include as a child binding and schedules a
 * first rebind. executeBindings reapplies the listener when either bit from the flag mapping is
 * set, then always runs the child's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MonitorBlankBinding extends MonitorLayoutBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0, the animator, and takes slot 2.
        sIncludes.setIncludes(0
                , new String[]{"common_blank_layout"}
                , new int[]{2}
                , new int[]{com.drarorel.reader.R.layout.common_blank_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.mMonitor, 3);
        sViewsWithIds.put(com.drarorel.reader.R.id.mRemove, 4);
    }

    // views
    public final BlankLayoutBinding2 mboundView1;

    public MonitorBlankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MonitorBlankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, found by id mRemove, becomes the base class's titleText field.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (com.lanvarix.monitor.library.view.MonitorView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ViewAnimator) bindings[0]
        );
        this.layout.setTag(null);
        this.mboundView1 = (BlankLayoutBinding2) bindings[2];
        setContainedBinding(this.mboundView1);
        this.animator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Both this binding and the child are marked, so hasPendingBindings stays true until the
        // next pass runs.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The listener is stored in mClickListener, the field declared by MonitorLayoutBinding3.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: a new listener gives flags 1 and invalidateAll gives 2; either one, ANDed with
        // 0x3, is nonzero, so the layout gets the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layout.setOnClickListener(clickListener);
        }
        // batch finished
        executeBindingsOn(mboundView1);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
