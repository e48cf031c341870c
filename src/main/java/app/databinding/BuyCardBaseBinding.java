package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding views of the buy-card layout. mClickListener is set through setClickListener, and
 * subclasses keep their own dirty flags.
 */
public abstract class BuyCardBaseBinding extends ViewDataBinding {

    public final View divider;
    public final LinearLayout statusLayout;
    public final View statusView;
    public final ViewAnimator contentSwitcher;
    public View.OnClickListener mClickListener;
    /**
     * Binding of an included layout rather than a plain view. BuyCardSuccessBinding links it back
     * and passes it to executeBindingsOn() and calls its hasPendingBindings() and invalidateAll().
     */
    public final MonitorBinding6 successBinding;

    public BuyCardBaseBinding(Object bindingComponent, View root, int localFieldCount, View divider, LinearLayout statusLayout, ConstraintLayout barLayout, View statusView, ViewAnimator contentSwitcher, MonitorBinding6 successBinding) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.statusLayout = statusLayout;
        this.statusView = statusView;
        this.contentSwitcher = contentSwitcher;
        this.successBinding = successBinding;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
