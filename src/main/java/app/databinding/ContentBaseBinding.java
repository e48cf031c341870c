/*
 * Abstract binding that holds references to a body layout, a close image, a divider, a
 * ViewAnimator, a title layout and a title text, and an included AbstractBuyCardBinding. It also
 * keeps a click listener that can be replaced. Subclasses implement setClickHandler to store and
 * apply that listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final AbstractBuyCardBinding contentInclude;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ViewAnimator flipper;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Public and non-final so a setClickHandler implementation can store the listener for its next
     * binding pass.
     */
    public View.OnClickListener clickListener;

    /**
     * Fields are assigned by name, not by position, and the parameter order differs from the field
     * order, so a caller must follow this parameter list exactly.
     */
    public ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bodyLayout
            , AppCompatImageView closeButton
            , ConstraintLayout footerInclude
            , ConstraintLayout titleLayout
            , View dividerView
            , ViewAnimator flipper
            , TextView titleText
            , AbstractBuyCardBinding contentInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyLayout = bodyLayout;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.dividerView = dividerView;
        this.flipper = flipper;
        this.titleText = titleText;
        this.contentInclude = contentInclude;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
