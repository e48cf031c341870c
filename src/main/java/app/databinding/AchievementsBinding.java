/*
 * Binds a list page layout to one click listener and forwards it to two places: the back icon and
 * the included reload layout. The constructor maps seven view slots. Slot 2 is a ViewAnimator
 * holding two included layouts in slots 3 and 4, and slots 5 and 6 are found by id. Setting the
 * listener marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits, applies the listener, then runs the included bindings so they update in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

public class AchievementsBinding extends AbstractListPageBinding {
    /**
     * Bit 1 marks a changed click listener and bit 2 a full invalidation; all access is
     * synchronized on this binding. The initial -1 sets every bit before the first pass.
     */
    public long mDirtyFlags;

    public final BlankLayoutBinding mboundView3;

    public final ClickableLayoutBindingBase mboundView4;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes inside slot 2 place the loading layout's binding in slot 3 and the reload
        // layout's binding in slot 4.
        sIncludes.setIncludes(2, new String[]{"common_loading_layout", "common_reload_layout"}, new int[]{3, 4}, new int[]{R.layout.common_loading_layout, R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achievements_name, 5);
        sViewsWithIds.put(R.id.achievements_content, 6);
    }

    public AchievementsBinding(DataBindingComponent dataBindingComponent, View root) {
        // The count 7 sizes the bindings array; slot 0 is the root LinearLayoutCompat.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AchievementsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (RecyclerView) bindings[6], (AppCompatTextView) bindings[5], (ViewAnimator) bindings[2], (AppCompatImageView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.animator.setTag(null);
        this.backIcon.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView3 = (BlankLayoutBinding) bindings[3];
        if (mboundView3 != null) {
            setContainedBinding(mboundView3);
        }
        this.mboundView4 = (ClickableLayoutBindingBase) bindings[4];
        if (mboundView4 != null) {
            setContainedBinding(mboundView4);
        }
        // Registering this binding on the root lets the data binding library find it again from
        // the view.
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
        // Included bindings keep their own dirty state, so they are checked after the lock is
        // released.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs any pending bits; the value 2 still passes the mask 3 in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The field is written before the bit, so a pass that sees bit 1 reads the new
            // listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        View.OnClickListener clickListener;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock: a change made during this pass sets fresh bits
            // and schedules another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        // Mask 3 covers both bits. For example, flags 1 after setClickListener and flags 2 after
        // invalidateAll both give a nonzero result, and a null listener is applied as is.
        if ((dirtyFlags & 3) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.mboundView4.setClickHandler(clickListener);
        }
        // The included bindings run after mboundView4 has received the handler, so it takes effect
        // in this same pass.
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(mboundView4);
    }
}
