/*
 * Abstract binding for a layout with a bar containing left and right icons, a divider, a view
 * flipper, a title and an included title child binding. It holds one click handler. A subclass
 * maps the views and implements the setter so the handler reaches the icons and the child binding
 * on the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReadingJouBaseBinding extends ViewDataBinding {

    // variables
    public View.OnClickListener clickHandler;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * An included child binding. A subclass must register it as contained and forward rebinds to
     * it.
     */
    public final ReadingDownBaseBinding titleBinding;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final View divider;
    public final ViewAnimator flipper;
    public final AppCompatTextView titleView;

    /**
     * The views are stored in parameter order exactly as given. A subclass that passes them in a
     * different order will put views in the wrong fields.
     */
    public ReadingJouBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ReadingDownBaseBinding titleBinding
            , AppCompatImageView leftIcon
            , AppCompatImageView rightIcon
            , View divider
            , ViewAnimator flipper
            , AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBinding = titleBinding;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.flipper = flipper;
        this.titleView = titleView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
