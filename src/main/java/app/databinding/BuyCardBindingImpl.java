/*
 * Concrete binding for the purchase card layout. The constructor maps the inflated views into a
 * six-slot array, hands them to the abstract base and schedules a first rebind. setClickListener
 * and invalidateAll set bits in dirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock and, if any is set, puts the listener on the buy button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class BuyCardBindingImpl extends AbstractBuyCardBinding {

    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1, the root and the buy button,
     * are not listed here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.buy_card_content, 2);
        VIEW_IDS.put(R.id.buy_card_divider, 3);
        VIEW_IDS.put(R.id.buy_card_total_left, 4);
        VIEW_IDS.put(R.id.buy_card_total, 5);
    }
    /**
     * Bit 0x1 marks a new listener and 0x2 a full rebind; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public BuyCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private BuyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 feeds totalPrice and slot 4 the unstored totalLabel, so the argument order does
        // not follow slot order.
        super(bindingComponent, root, 0, (TextView) bindings[1]
            , (MonitorView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
        );
        this.buyButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
        this.buyButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
