/*
 * Binding for a layout whose root ViewAnimator holds a reload layout, a blank layout and a
 * MonitorView, with one more slot handled outside the include mechanism. The two included layouts
 * become child bindings, and the click handler set here is forwarded to the reload child during
 * executeBindings. Dirty state, pending checks and invalidation cascade from this binding to both
 * children, so they rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorReloadLayoutBinding extends MonitorAnimatorClickBinding
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // views
    public final ClickableLayoutBindingBase reloadBinding;
    public final BlankLayoutBinding2 blankBinding;

    public long mDirtyFlags = -1;

    static
    {
        // Five slots: 0 is the root, 1 is a view handled in the constructor, 2 and 3 are the
        // included layouts, and 4 is the view found by content_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"common_reload_layout", "common_blank_layout"}, new int[]{2, 3},
                new int[]{R.layout.common_reload_layout, R.layout.common_blank_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 4);
    }

    public MonitorReloadLayoutBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MonitorReloadLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (MonitorView) bindings[4], (ViewAnimator) bindings[0]);
        // The null check is needed because ItemLoadingBinding.bind throws NullPointerException on
        // a null view. The cast inside bind also requires slot 1 to hold a LinearLayout.
        ItemLoadingBinding bindingLoading = bindings[1] != null ? ItemLoadingBinding.bind((View) bindings[1]) : null;
        this.reloadBinding = (ClickableLayoutBindingBase) bindings[2];
        if (this.reloadBinding != null)
        {
            setContainedBinding(this.reloadBinding);
        }
        this.blankBinding = (BlankLayoutBinding2) bindings[3];
        if (this.blankBinding != null)
        {
            setContainedBinding(this.blankBinding);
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
        // Either dirty bit re-sends the handler to the reload child. For example, flags 2 after
        // invalidateAll give 2 & 3 = 2. Both children then execute their own pending bindings.
        if ((dirtyFlags & 3) != 0)
        {
            this.reloadBinding.setClickHandler(mClickHandler);
        }
        executeBindingsOn(this.reloadBinding);
        executeBindingsOn(this.blankBinding);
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
        // Pending work in a child counts here, so callers see the whole tree as unsettled until
        // every part has rebound.
        if (this.reloadBinding.hasPendingBindings())
        {
            return true;
        }
        if (this.blankBinding.hasPendingBindings())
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
        this.reloadBinding.invalidateAll();
        this.blankBinding.invalidateAll();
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
