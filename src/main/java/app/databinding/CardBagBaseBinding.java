/*
 * Abstract card binding that holds the top bar, divider and content views passed in by a subclass,
 * plus a click listener that can be replaced. The subclass implements setClickHandler; in
 * CardBagLayoutBinding it stores the listener and schedules a rebind that attaches it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBagBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout topLayout;

    public final View divider;

    public final TextView content;

    /**
     * Non-final so setClickHandler can replace it between binding passes.
     */
    public View.OnClickListener clickListener;

    public CardBagBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout topLayout
            , FrameLayout contentLayout
            , View divider
            , TextView content
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.divider = divider;
        this.content = content;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
