/*
 * Binds a list page in which a ViewAnimator holds loading, reload and blank includes beside a
 * ListView, an image view and a title view found by id. The constructor maps the views into an
 * eight-slot array, links the three included bindings as children, tags the root with this binding
 * and calls invalidateAll(), which sets flag 0x4. setClickHandler and setItemClickHandler each
 * store a handler, set their own bit and request a rebind. executeBindings() takes and clears the
 * flags under the lock, pushes each changed handler to its views, then runs the three included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class ListStateBinding extends ListPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 the outer layout, 1 the image view, 2 the ViewAnimator, 3 the ListView, 4
        // to 6 the includes inside slot 2, and 7 the view with id rss_author_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"common_loading_layout", "common_reload_layout", "common_blank_layout"}, new int[]{4, 5, 6}, new int[]{R.layout.common_loading_layout, R.layout.common_reload_layout, R.layout.common_blank_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rss_author_title, 7);
    }

    /**
     * Bit 0x1 marks the item-click handler, 0x2 the click handler, and 0x4 the full pass set by
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;
    /**
     * Filled from slot 5, the common_reload_layout include, and the only included binding that
     * receives the click handler.
     */
    public final ClickableLayoutBindingBase reloadBinding;
    /**
     * Filled from slot 6, the common_blank_layout include.
     */
    public final BlankLayoutBinding2 blankBinding;
    /**
     * Filled from slot 4, the common_loading_layout include.
     */
    public final BlankLayoutBinding loadingBinding;

    public ListStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked; both handlers are plain
        // fields set through their setters.
        super(bindingComponent, root, 0, (ListView) bindings[3], (AppCompatImageView) bindings[1], (ViewAnimator) bindings[2], (AppCompatTextView) bindings[7]);
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        loadingBinding = (BlankLayoutBinding) bindings[4];
        // Link each included binding back to this one
        if (loadingBinding != null) {
            setContainedBinding(loadingBinding);
        }
       this.reloadBinding = (ClickableLayoutBindingBase) bindings[5];
        if (reloadBinding != null) {
            setContainedBinding(reloadBinding);
        }
     this.blankBinding = (BlankLayoutBinding2) bindings[6];
        if (blankBinding != null) {
            setContainedBinding(blankBinding);
        }
        this.listView.setTag(null);
        this.emptyIcon.setTag(null);
        this.flipper.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must run last, because invalidateAll() calls into all three included bindings, which are assigned
        // above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so a handler set during this pass
        // re-marks its bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Handlers are read after the flags, and each setter stores its field before setting its
        // bit, so a cleared bit always comes with the handler it marked.
        AdapterView.OnItemClickListener mItemClickHandler = this.itemClickHandler;
        View.OnClickListener mClickHandler = this.clickHandler;

        // 0x6 covers the click-handler bit and the invalidateAll() bit, so after invalidateAll() (flags 0x4) both
        // listeners are applied even if no setter has run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.reloadBinding.setClickHandler(mClickHandler);
            this.emptyIcon.setOnClickListener(mClickHandler);
        }
        // 0x5 covers the item-click bit and the invalidateAll() bit.
        if ((dirtyFlags & 0x5L) != 0) {
            this.listView.setOnItemClickListener(mItemClickHandler);
        }
        // The included bindings run after reloadBinding gets the handler, so that change is
        // applied in this same pass.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(reloadBinding);
        executeBindingsOn(blankBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's flags or any of the three included bindings still has
        // work waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (reloadBinding.hasPendingBindings()) {
            return true;
        }
        if (blankBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops pending bits. That is harmless because 0x4
            // alone matches both masks in executeBindings().
            mDirtyFlags = 0x4L;
        }
        loadingBinding.invalidateAll();
        reloadBinding.invalidateAll();
        blankBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(AdapterView.OnItemClickListener ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
