/*
 * Binds a layout whose root ViewAnimator holds a MonitorView, an image, a container and an
 * included blank layout. It has no variables of its own, so its work is keeping the included
 * binding in step: invalidateAll, hasPendingBindings and executeBindings each also act on
 * mboundView1. executeBindings just clears the single flag and runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorBinding3 extends MonitorBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include found under slot 0 is bound into slot 1 from the layout
        // id given here.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"common_blank_layout"}, new int[] {1}, new int[] {com.drarorel.reader.R.layout.common_blank_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.mRecyclerView, 2);
        sViewsWithIds.put(com.drarorel.reader.R.id.scroll, 3);
        sViewsWithIds.put(com.drarorel.reader.R.id.reload, 4);
    }
    // 0x1: everything needs rebinding
    public long mDirtyFlags = -1L;
    public final BlankLayoutBinding2 mboundView1;

    public MonitorBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MonitorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (id scroll) becomes mImage and slot 4 (id reload) becomes mContainer, so this
        // argument order, not the id table, decides which view lands in which field.
        super(bindingComponent, root, 0
                , (MonitorView) bindings[2]
                , (ViewAnimator) bindings[0]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[3]
        );
        this.mViewAnimator.setTag(null);
        this.mboundView1 = (BlankLayoutBinding2) bindings[1];
        // Makes this binding the child's container, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(this.mboundView1);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
}
