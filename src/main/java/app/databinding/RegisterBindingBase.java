/*
 * Holds the registration screen's close icon and content flipper, plus the click listener that the
 * concrete binding's setter stores and applies.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

abstract public class RegisterBindingBase extends ViewDataBinding {

    /**
     * contentContainer is accepted but not stored.
     */
    public RegisterBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeIcon, FrameLayout contentContainer, ViewAnimator contentFlipper) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.contentFlipper = contentFlipper;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final AppCompatImageView closeIcon;
    public final ViewAnimator contentFlipper;
    public View.OnClickListener clickListener;
}
