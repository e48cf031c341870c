/*
 * Concrete binding for a layout with an image, a ViewAnimator that hosts a reload layout and a
 * blank layout, a title bar, a title, a divider, a RecyclerView and a content FrameLayout.
 * Construction resolves eleven slots through mapBindings, passes seven views to the base and
 * adopts the reload and blank bindings as contained bindings. Dirty bits set by setClickListener
 * and invalidateAll drive executeBindings. That pass gives one click listener to the image and the
 * reload layout, then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

public class JournalPastBinding extends RecyclerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The includes are placed in the view at slot 2, the ViewAnimator. The reload layout binds
        // to slot 4 and the blank layout to slot 5.
        sIncludes.setIncludes(2,
                new String[]{"common_reload_layout", "common_blank_layout"},
                new int[]{4, 5},
                new int[]{R.layout.common_reload_layout, R.layout.common_blank_layout}
        );
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 6 to 10. For example, jou_past_content becomes slot 10 and is
        // passed on to the base as the FrameLayout.
        sViewsWithIds.put(R.id.jou_title_bar, 6);
        sViewsWithIds.put(R.id.jou_past_title, 7);
        sViewsWithIds.put(R.id.jou_past_divider, 8);
        sViewsWithIds.put(R.id.jou_past_year, 9);
        sViewsWithIds.put(R.id.jou_past_content, 10);
    }

    public final BlankLayoutBinding2 blankLayout;
    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public final ClickableLayoutBindingBase reloadLayout;

    public JournalPastBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private JournalPastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (FrameLayout) bindings[10],
                (View) bindings[8],
                (ViewAnimator) bindings[2],
                (AppCompatTextView) bindings[7],
                (RecyclerView) bindings[9],
                (ConstraintLayout) bindings[6]
        );
        this.imageView.setTag(null);
        this.switcher.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (bindings[3] != null) {
            // Slot 3 is handed to ItemLoadingBinding.bind only when present. The result is not
            // kept, so this binding's passes never reach it.
            ItemLoadingBinding.bind((View) bindings[3]);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[4];
        if (reloadLayout != null) {
            setContainedBinding(this.reloadLayout);
        }
        this.blankLayout = (BlankLayoutBinding2) bindings[5];
        if (blankLayout != null) {
            setContainedBinding(this.blankLayout);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // After construction the flags are 2. A later setClickListener makes them 3 before the
        // first pass, or 1 after it, and either value passes this mask.
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.reloadLayout.setClickHandler(clickListener);
        }
        executeBindingsOn(this.reloadLayout);
        executeBindingsOn(this.blankLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.reloadLayout.hasPendingBindings()) {
            return true;
        }
        if (this.blankLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned after the -1 field initializer has run, so from here on only bits 0 and 1
            // are ever set.
            this.mDirtyFlags = 2;
        }
        this.reloadLayout.invalidateAll();
        this.blankLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
