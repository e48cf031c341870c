/*
 * Binds an order filter bar: a LinearLayout root with a total text, a RadioGroup holding new and
 * hot RadioButtons, a category text and a FrameLayout container. All six child views come from the
 * id table. The binding carries only a pending flag, which invalidateAll raises and
 * executeBindings lowers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class OrderFilterBinding extends RadioGroupBinding
{


    public static final SparseIntArray sparseIds;

    static
    {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.mTotal, 1);
        sparseIds.put(R.id.mOrder, 2);
        sparseIds.put(R.id.order_new, 3);
        sparseIds.put(R.id.order_hot, 4);
        sparseIds.put(R.id.mCate, 5);
        sparseIds.put(R.id.container, 6);
    }

    public OrderFilterBinding(DataBindingComponent bindings, View root) {
        // Seven slots: the root LinearLayout at 0 plus ids 1 to 6.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, sparseIds));
    }

    private OrderFilterBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The superclass takes the views in its own order: container slot 6, mCate 5, RadioGroup
        // 2, mTotal 1, then order_hot 4 before order_new 3.
        super(bindings, root, 0, (FrameLayout) views[6], (TextView) views[5], (RadioGroup) views[2], (TextView) views[1], (RadioButton) views[4], (RadioButton) views[3]);
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There is no variable to bind. invalidateAll marks the binding with value 1 and executeBindings only clears it.
     */
    @Override public boolean hasPendingBindings() {synchronized(this) {if (flags != 0) {return true;}}return false;}@Override public void executeBindings() {synchronized(this) {flags = (long)0L;};}@Override public void invalidateAll() {synchronized(this) {flags = (long)1L;}; requestRebind();}public long flags = -1;
}
