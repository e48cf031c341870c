/*
 * Concrete binding for a layout holding a text view, an image view, a ViewAnimator and a WebView,
 * with a loading layout and a reload layout included inside the animator. The constructor resolves
 * views from tags, ids and includes through mapBindings, adopts the two included bindings and
 * marks everything dirty. setClickListener and invalidateAll record bits in mDirtyFlags and
 * schedule a rebind. executeBindings consumes those bits under the lock, pushes one click listener
 * to titleView, iconView and the reload layout, then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class HelpBinding extends WebViewBaseBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Seven slots: 0 to 3 are views found by tag, 4 and 5 are the included bindings, and 6 is
        // the view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside the view in slot 3, the ViewAnimator. Their bindings land in
        // slots 4 and 5 in the same order as the layout names.
        sIncludes.setIncludes(3, new String[]{"common_loading_layout", "common_reload_layout"}, new int[]{4, 5}, new int[]{R.layout.common_loading_layout, R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_webview, 6);
    }

    public final BlankLayoutBinding loadingLayout;
    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public final ClickableLayoutBindingBase reloadLayout;

    public HelpBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1], (ViewAnimator) bindings[3], (WebView) bindings[6]
        );
        titleView.setTag(null);
        iconView.setTag(null);
        switcher.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Both included bindings are assigned before the invalidateAll call at the end of the
        // constructor, which calls invalidateAll on each of them.
        this.loadingLayout = (BlankLayoutBinding) bindings[4];
        if (loadingLayout != null)
        {
            // Making this binding their container means a rebind request from the included binding
            // is carried out through this binding's pass.
            setContainedBinding(this.loadingLayout);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[5];
        if (this.reloadLayout != null)
        {
            setContainedBinding(this.reloadLayout);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // The bits are taken and cleared in one locked step. A setClickListener arriving
            // during the pass sets bit 0 again, and the next pass picks it up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Either bit rebinds the listeners. The constructor leaves the flags at 2, so the first executeBindings
        // sets the listener even while it is still null.
        if ((dirtyFlags & 3) != 0)
        {
            this.titleView.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
            this.reloadLayout.setClickHandler(clickListener);
        }
        // The included bindings run their own executeBindings on every pass, whatever this binding's flags are.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.reloadLayout);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (this.loadingLayout.hasPendingBindings())
        {
            return true;
        }
        if (this.reloadLayout.hasPendingBindings())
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
            // The value is assigned, not OR-ed, which clears bit 0. That is harmless because executeBindings
            // tests both bits with the mask 3.
            this.mDirtyFlags = 2;
        }
        this.loadingLayout.invalidateAll();
        this.reloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener)
    {
        this.mClickListener = clickListener;
        synchronized (this)
        {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
