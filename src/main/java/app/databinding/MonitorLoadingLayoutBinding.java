/*
 * Binding for a layout whose root ViewAnimator holds a loading layout, a reload layout and a
 * MonitorView. The two included layouts arrive from mapBindings as child bindings, and the click
 * handler set here is forwarded to the reload child. Dirty state, pending checks and invalidation
 * are passed on to both children, so the three bindings rebind as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorLoadingLayoutBinding extends MonitorAnimatorBinding
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // views
    public final ClickableLayoutBindingBase reloadBinding;
    public final BlankLayoutBinding loadingBinding;

    public long mDirtyFlags = -1;

    static
    {
        // Four slots: 0 is the root, 1 and 2 are the included layouts, 3 is the view found by id.
        // The includes are declared on the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_loading_layout", "common_reload_layout"}, new int[]{1, 2},
                new int[]{R.layout.common_loading_layout, R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_content, 3);
    }

    public MonitorLoadingLayoutBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MonitorLoadingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (MonitorView) bindings[3], (ViewAnimator) bindings[0]);
        this.loadingBinding = (BlankLayoutBinding) bindings[1];
        // An include can be missing from the array, so each child is registered as contained only
        // when present.
        if (this.loadingBinding != null)
        {
            setContainedBinding(this.loadingBinding);
        }
        this.reloadBinding = (ClickableLayoutBindingBase) bindings[2];
        if (this.reloadBinding != null)
        {
            setContainedBinding(this.reloadBinding);
        }
        this.mViewAnimator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickHandler = this.mClickHandler;
        // Bit 1 from setClickHandler or bit 2 from invalidateAll passes mask 3, so the reload
        // child receives the current handler. Both children then execute even when neither bit is
        // set, because they may have pending changes of their own.
        if ((dirtyFlags & 3) != 0)
        {
            this.reloadBinding.setClickHandler(mClickHandler);
        }
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.reloadBinding);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are zero.
        if (this.loadingBinding.hasPendingBindings())
        {
            return true;
        }
        if (this.reloadBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 2;
        }
        // Invalidating the children too makes the next pass rebind them fully, not only forward
        // the handler.
        this.loadingBinding.invalidateAll();
        this.reloadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler)
    {
        this.mClickHandler = ClickHandler;
        synchronized (this)
        {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
