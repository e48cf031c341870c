/*
 * Binds a layout built around a ViewAnimator with two FrameLayout panes, and has no bound
 * variables. The public constructor has mapBindings fill three slots, using the id table for the
 * two panes. The private constructor then hands them to the superclass, clears the animator's tag,
 * attaches itself to the root and calls invalidateAll so a first rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class BuyCardBinding extends ViewAnimatorBinding
{


    public static final SparseIntArray sparseIds;

    static
    {
        sparseIds = new SparseIntArray();
        // Slots 1 and 2 are filled by id. Slot 0 is the ViewAnimator, passed last to the
        // superclass.
        sparseIds.put(R.id.buy_card_content, 1);
        sparseIds.put(R.id.buy_card_success_content, 2);
    }

    public BuyCardBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, sparseIds));
    }

    private BuyCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (FrameLayout) views[1], (FrameLayout) views[2], (ViewAnimator) views[0]);
        animator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * flags starts at -1, but the constructor's invalidateAll call overwrites it with 2; executeBindings clears it to
     * zero.
     */
    @Override public boolean hasPendingBindings() {synchronized(this) {if (flags != 0) {return true;}}return false;}@Override public void executeBindings() {synchronized(this) {flags = (long)0L;};}@Override public void invalidateAll() {synchronized(this) {flags = (long)2L;}; requestRebind();}public long flags = -1;
}
