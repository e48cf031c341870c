/*
 * Abstract data-binding holder for a purchase card. It keeps final references to the buy button,
 * card content, divider and total price text, and subclasses implement setClickListener to store
 * the listener and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class AbstractBuyCardBinding extends ViewDataBinding {


    public final TextView buyButton;

    public final MonitorView cardContent;

    public final View divider;

    public final TextView totalPrice;

    /**
     * totalLabel is accepted but kept in no field.
     */
    public AbstractBuyCardBinding(Object bindingComponent, View zOne, int zOneId, TextView buyButton, MonitorView mMonitorView, View divider, TextView totalPrice, TextView totalLabel) {
        super(bindingComponent, zOne, zOneId);
        this.buyButton = buyButton;
        this.cardContent = mMonitorView;
        this.divider = divider;
        this.totalPrice = totalPrice;
    }

    public View.OnClickListener clickListener;

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
