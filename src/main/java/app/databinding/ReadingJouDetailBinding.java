/*
 * Binds a detail page whose flipper includes a title child binding and the shared reload layout.
 * The bar holds left and right icons. The private constructor passes the mapped views to the base,
 * registers both children, clears tags and calls invalidateAll. setClickHandler and invalidateAll
 * set bits under the lock. executeBindings clears them, sends the click handler to both children
 * and both icons, and then runs the title child's pending bindings before the reload child's.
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

public class ReadingJouDetailBinding extends ReadingJouBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;


    static {
        // Both includes sit inside the flipper at slot 1. The title binding goes to slot 5 and the
        // reload binding to slot 6, matching the order of the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"reading_jou_detail", "common_reload_layout"},
                new int[]{5, 6},
                new int[]{com.drarorel.reader.R.layout.reading_jou_detail, com.drarorel.reader.R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.reading_jou_detail_seat, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.reading_bar_layout, 8);
        sViewsWithIds.put(com.drarorel.reader.R.id.reading_jou_detail_title, 9);
    }

    // views
    public final ClickableLayoutBindingBase reloadLayout;
    // runtime
    public long dirtyFlags = -1;

    public ReadingJouDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: tagged views 0 to 4, included bindings 5 and 6, and id-mapped views 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReadingJouDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[8]
                , (ReadingDownBaseBinding) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (View) bindings[7]
                , (ViewAnimator) bindings[1]
                , (AppCompatTextView) bindings[9]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 4, when present, is passed to ItemLoadingBinding.bind. Its binding is not kept.
        if (bindings[4] != null) {
            ItemLoadingBinding.bind((View) bindings[4]);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[6];
        if (reloadLayout != null) {
            setContainedBinding(reloadLayout);
        }
        // Both includes are registered as contained bindings so their rebinds follow this parent.
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.flipper.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // variables
        View.OnClickListener clickListener = clickHandler;

        // registerHandler
        if ((flags & 6L) != 0) {
            reloadLayout.setClickHandler(clickListener);
            titleBinding.setClickListener(clickListener);

            leftIcon.setOnClickListener(clickListener);
            rightIcon.setOnClickListener(clickListener);
        }

        // The title child runs first, then the reload child, each after its listener was set
        // above.
        executeBindingsOn(titleBinding);
        executeBindingsOn(reloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding pending.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Both children are invalidated before the rebind is requested, so the next pass refreshes
        // the whole tree.
        titleBinding.invalidateAll();
        reloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
