/*
 * Binds a bar layout whose animator holds three included layouts (loading, content, reload) and
 * gives one click handler to the body view and to the content and reload includes. Construction
 * maps the view tree into an 11-slot array, passes the views to the base, registers each include
 * as a contained binding and schedules a first pass. setClickHandler and invalidateAll set bits in
 * dirtyFlags under the object lock. executeBindings takes and clears those bits, applies the
 * handler when bit 0x2 or 0x4 is set, and then runs the three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class BuyCardBarBinding extends ContentBaseBinding {

    /**
     * Eleven slots: 0 is the root, 1 and 2 are tagged views, 3 to 5 are the includes placed inside
     * the view at slot 1, and 6 to 10 are views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(1,
                new String[]{"common_loading_layout", "include_buy_card_conduct", "common_reload_layout"},
                new int[]{3, 4, 5},
                new int[]{R.layout.common_loading_layout, R.layout.include_buy_card_conduct, R.layout.common_reload_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.buy_card_bar_root, 6);
        VIEWS_WITH_IDS.put(R.id.buy_card_bar, 7);
        VIEWS_WITH_IDS.put(R.id.buy_card_back_icon, 8);
        VIEWS_WITH_IDS.put(R.id.buy_card_title, 9);
        VIEWS_WITH_IDS.put(R.id.buy_card_divider, 10);
    }

    public final ClickableLayoutBindingBase reloadLayout;
    public final BlankLayoutBinding loadingLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1;

    public BuyCardBarBinding(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private BuyCardBarBinding(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 1
                , (LinearLayout) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[10]
                , (ViewAnimator) bindings[1]
                , (TextView) bindings[9]
                , (AbstractBuyCardBinding) bindings[4]
        );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.bodyLayout.setTag(null);
        this.flipper.setTag(null);
        ViewDataBinding contentBinding = this.contentInclude;
        if (contentBinding != null) {
            // As a contained binding, the include's rebind requests go through this binding's
            // pass.
            setContainedBinding(contentBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingLayout = (BlankLayoutBinding) bindings[3];
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[5];
        if (this.reloadLayout != null) {
            setContainedBinding(this.reloadLayout);
        }
        // Storing this binding on the root under the data-binding tag lets it be looked up again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full pass and 0x2 a changed handler. 0x4 & 0x6 is non-zero, so the first
            // pass pushes the current handler, even a null one.
            dirtyFlags = 0x4L;
        }
        // The includes are reset too, so hasPendingBindings stays true until this binding and all
        // three includes have run.
        loadingLayout.invalidateAll();
        contentInclude.invalidateAll();
        reloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are polled in order, and the first one with pending work ends the search.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before the bit is set, so a pass that sees 0x2 also reads this
        // handler.
        this.clickListener = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing happen in one locked step. A setClickHandler that lands after the
        // copy sets a fresh bit and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickListener;

        // Example: after only setClickHandler the flags are 0x2, and 0x2 & 0x6 = 0x2, so the body
        // view and both includes get the handler. The loading include never receives it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bodyLayout.setOnClickListener(clickHandler);
            this.contentInclude.setClickListener(clickHandler);
            this.reloadLayout.setClickHandler(clickHandler);
        }
        // The includes run after the setters, so anything those setters leave pending is applied
        // in this same pass.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(contentInclude);
        executeBindingsOn(reloadLayout);
    }

}
