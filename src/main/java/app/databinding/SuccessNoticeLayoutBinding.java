/*
 * Binding for a layout whose root holds one MonitorView found by id. It has no variables, so a
 * rebind only clears the dirty flag. The flag starts at -1, and invalidateAll sets it to 1; either
 * value keeps hasPendingBindings true until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class SuccessNoticeLayoutBinding extends MonitorBinding6
{

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.success_notice_view, 1);
    }

    public SuccessNoticeLayoutBinding(DataBindingComponent bindingComponent, View root)
    {
        // Two slots: 0 for the root and 1 for success_notice_view, which is handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SuccessNoticeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (MonitorView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        // Clearing the flag under the lock is the whole pass; no view is updated here.
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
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
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
