/*
 * Abstract binding for a status layout with a view flipper, title, icon, subtitle and footer text,
 * holding one click handler. A subclass maps the views and implements the setter so the handler is
 * bound on the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {

    // variables
    public View.OnClickListener clickHandler;
    // views
    public final ViewAnimator flipper;
    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView footerView;

    /**
     * The five views are stored in parameter order, and a null argument leaves its field null.
     */
    public StatusBinding(Object bindingComponent, View root, int localFieldCount
            , ViewAnimator flipper
            , TextView titleView
            , AppCompatImageView iconView
            , TextView subtitleView
            , TextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flipper = flipper;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
