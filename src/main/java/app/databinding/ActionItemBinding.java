/*
 * Abstract binding for a row with an icon, a title, an action text and a notice view, plus a click
 * handler and a long-click handler. A subclass maps the inflated views and passes them to the
 * constructor. It implements both setters so that each one marks its own dirty bit and requests a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {

    // variables
    public View.OnClickListener clickHandler;
    public View.OnLongClickListener longClickHandler;
    // views
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final AppCompatTextView actionView;
    public final TextView noticeView;

    /**
     * Each view is stored exactly as the subclass pulled it from its mapped bindings array, so a
     * null argument leaves the matching field null.
     */
    public ActionItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconView
            , TextView titleView
            , AppCompatTextView actionView
            , TextView noticeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionView = actionView;
        this.noticeView = noticeView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setLongClickHandler(View.OnLongClickListener longClickHandler);

}
