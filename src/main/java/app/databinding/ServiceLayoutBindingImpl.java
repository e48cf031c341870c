/*
 * Generated implementation of the service layout binding. It places its views into a six-slot
 * array and applies the click listener to the image only. setClickListener and invalidateAll set
 * dirty bits under the lock and request a rebind; executeBindings takes and clears them and, if
 * either bit is set, installs the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class ServiceLayoutBindingImpl extends ServiceLayoutBinding
{

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the first executeBindings installs the listener even if none
     * was ever given.
     */
    public long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the image, have no id entry here; ids fill slots 2 to 5.
        sViewsWithIds.put(R.id.service_root, 2);
        sViewsWithIds.put(R.id.service_webview, 3);
        sViewsWithIds.put(R.id.service_progress, 4);
        sViewsWithIds.put(R.id.video_root, 5);
    }

    public ServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (ProgressBar) bindings[4],
                (LinearLayoutCompat) bindings[2],
                (WebView) bindings[3],
                (FrameLayout) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.image.setTag(null);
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
        View.OnClickListener clickListener = this.clickListener;
        // Flags 1 after setClickListener or 2 after invalidateAll both pass mask 3. A null
        // listener is installed as null, which clears any earlier one.
        if ((dirtyFlags & 3) != 0)
        {
            this.image.setOnClickListener(clickListener);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener)
    {
        this.clickListener = ClickListener;
        synchronized (this)
        {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
