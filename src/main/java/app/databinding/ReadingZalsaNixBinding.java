/*
 * Binds a reading page whose toolbar, icons and reload layout share one click listener. Slot 1 is
 * a ViewAnimator containing two included layouts. Slot 5 goes to the superclass as a
 * ZalsaNixDownBinding held as toolbar, and slot 6 is a clickable reload layout kept here.
 * setClickListener sets bit 2 and requests a rebind. executeBindings gives the listener to the
 * toolbar, the reload layout and the left and right icons, then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class ReadingZalsaNixBinding extends AbstractToolbarPageBinding {
    /**
     * Bit 2 marks a changed listener and bit 4 a full invalidation; executeBindings tests only
     * these two.
     */
    public long mDirtyFlags;

    public final ClickableLayoutBindingBase mboundView6;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The includes inside slot 1 place the detail layout's binding in slot 5 and the reload
        // layout's binding in slot 6.
        sIncludes.setIncludes(1, new String[]{"reading_pin_de_detail", "common_reload_layout"}, new int[]{5, 6}, new int[]{R.layout.reading_pin_de_detail, R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reading_pin_de_seat, 7);
        sViewsWithIds.put(R.id.reading_bar_layout, 8);
        sViewsWithIds.put(R.id.reading_pin_de_title, 9);
    }

    public ReadingZalsaNixBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReadingZalsaNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to ViewDataBinding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[8], (ZalsaNixDownBinding) bindings[5], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (View) bindings[7], (ViewAnimator) bindings[1], (AppCompatTextView) bindings[9]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 4 is bound only when mapBindings found a view for it.
        if (bindings[4] != null) {
            ItemLoadingBinding.bind((View) bindings[4]);
        }
        this.mboundView6 = (ClickableLayoutBindingBase) bindings[6];
        if (mboundView6 != null) {
            setContainedBinding(mboundView6);
        }
        // Registering the toolbar as a contained binding ties its lifecycle and rebinds to this
        // one.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.animator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are asked for pending work outside the lock, after this binding's own
        // flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 requests a full pass, and the included bindings are invalidated too so they
            // rebind alongside.
            this.mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        View.OnClickListener clickListener;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        // Mask 6 covers bits 2 and 4. For example, flags 4 after invalidateAll gives 4 & 6 = 4, so
        // every listener target is refreshed.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView6.setClickHandler(clickListener);
            this.toolbar.setClickListener(clickListener);
            this.leftIcon.setOnClickListener(clickListener);
            this.rightIcon.setOnClickListener(clickListener);
        }
        // The nested bindings run after receiving the listener, so they apply it in this same
        // pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(mboundView6);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Uses bit 2, not 1, to match the mask 6 in executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
