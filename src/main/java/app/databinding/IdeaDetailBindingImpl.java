/*
 * Binds the idea detail card layout, which hosts three included layouts (loading, reload and
 * blank) inside the ViewAnimator at slot 4. mapBindings inflates those includes into slots 8 to
 * 10, and the constructor adopts each non-null one as a contained binding. setClickListener stores
 * one click listener, which is applied to six views and passed to the reload include through
 * setClickHandler. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's own dirtyFlags first and then on the three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class IdeaDetailBindingImpl extends ItemCardBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The 23 is the slot count and matches the size passed to mapBindings: slots 0 to 7 are
        // marked views, 8 to 10 the includes, and 11 to 22 the id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        // Declares three includes inside the view at slot 4 as parallel arrays of tag name, target
        // slot and layout resource; for example, common_reload_layout goes to slot 9.
        includedLayouts.setIncludes(4, new String[]{"common_loading_layout", "common_reload_layout", "common_blank_layout"},
                new int[]{8, 9, 10},
                new int[]{com.drarorel.reader.R.layout.common_loading_layout, com.drarorel.reader.R.layout.common_reload_layout, com.drarorel.reader.R.layout.common_blank_layout});
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_top_bar, 11);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_divider, 12);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_card, 13);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_idea, 14);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_source, 15);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_source_left, 16);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_chapter, 17);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_write_time, 18);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_cover_card, 19);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_cover, 20);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_name, 21);
        viewIdMap.put(com.drarorel.reader.R.id.idea_detail_author, 22);
    }

    // bit 0: click listener changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    public IdeaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing includedLayouts makes mapBindings inflate-bind the includes and place their
        // binding objects in slots 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private IdeaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ItemCardBinding parameter order, not slot order; each cast assumes
        // that slot holds that view type.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[22], (AppCompatImageView) bindings[1], (CardView) bindings[13],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[20], (CardView) bindings[19],
                (CardView) bindings[7], (AppCompatImageView) bindings[5], (View) bindings[12],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[21], (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16],
                (ViewAnimator) bindings[4], (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[18]);
        titleText.setTag(null);
        detailText.setTag(null);
        cardView.setTag(null);
        badgeImage.setTag(null);
        actionImage.setTag(null);
        leftText.setTag(null);
        switcher.setTag(null);
        // The root ConstraintLayout is not kept as a field, but its marker tag is cleared like the
        // others.
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Each include slot is cast to the binding type of its layout. setContainedBinding links
        // the include to this parent, so a rebind the include requests is forwarded here.
        this.loadingBinding = (BlankLayoutBinding) bindings[8];
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        this.reloadBinding = (ClickableLayoutBindingBase) bindings[9];
        if (this.reloadBinding != null) {
            setContainedBinding(this.reloadBinding);
        }
        this.blankBinding = (BlankLayoutBinding2) bindings[10];
        if (this.blankBinding != null) {
            setContainedBinding(this.blankBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * These fields are assigned in the constructor after the super call.
     */
    public final BlankLayoutBinding loadingBinding;
    public final ClickableLayoutBindingBase reloadBinding;
    public final BlankLayoutBinding2 blankBinding;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the includes are asked only when this binding has
            // nothing pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are consulted in order loading, reload, blank, and the first pending one
        // ends the check.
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
        synchronized (this) {
            // Assignment drops a pending 0x1, since the full pass also applies the listener.
            dirtyFlags = 2L;
        }
        // The includes are invalidated before requestRebind, so the single pass this schedules
        // redoes them as well.
        loadingBinding.invalidateAll();
        reloadBinding.invalidateAll();
        blankBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = clickListener;
        // Either bit applies the listener to the six views and the reload include.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(listener);
            this.detailText.setOnClickListener(listener);
            this.cardView.setOnClickListener(listener);
            this.badgeImage.setOnClickListener(listener);
            this.actionImage.setOnClickListener(listener);
            this.leftText.setOnClickListener(listener);
            // The reload include receives the same listener through its setClickHandler, so clicks
            // it handles reach this listener too.
            reloadBinding.setClickHandler(listener);
        }
        // executeBindingsOn() is called on all three includes on every pass, even when no flag is set.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(reloadBinding);
        executeBindingsOn(blankBinding);
    }

    @Override
    public void setClickListener(View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is raised here, as in the other bindings' click-listener setters.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
