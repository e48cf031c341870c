/*
 * Abstract data-binding base that keeps typed handles to views of an inflated layout, so callers
 * reach them without looking each one up. The constructor passes the binding component, root and
 * local-field count to ViewDataBinding. It then stores a subset of its view arguments under field
 * names that differ from the argument names. Concrete subclasses supply setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AccountEditBinding extends ViewDataBinding {

    /**
     * Only twelve of the view arguments are kept. For example, firstInput takes accountInput and
     * lastIcon takes activationTxt3, so match each field to its view by the assignments below, not
     * by position or name.
     */
    public AccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText accountInput, AppCompatEditText emailInput, AppCompatImageView accountIcon, LinearLayoutCompat accountLayout, AppCompatImageView emailIcon, LinearLayoutCompat emailLayout, AppCompatImageView modifyImage, View button, AppCompatImageView modifyTxt, AppCompatTextView activationTxt, AppCompatTextView activationTxt2, AppCompatTextView vipText, LinearLayoutCompat activationLayout, View dividerView, AppCompatTextView dateText, AppCompatTextView attentionTxt0, AppCompatImageView editImage, AppCompatTextView modifyTxt2, AppCompatTextView modifyTxt3, AppCompatImageView activationTxt3, ConstraintLayout editLayout, AppCompatImageView nickImage, AppCompatTextView nickText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = accountInput;
        this.secondInput = emailInput;
        this.firstIcon = accountIcon;
        this.secondIcon = emailIcon;
        this.thirdIcon = modifyImage;
        this.divider1 = button;
        this.label1 = activationTxt2;
        this.divider2 = dividerView;
        this.label2 = dateText;
        this.label3 = modifyTxt2;
        this.label4 = modifyTxt3;
        this.lastIcon = activationTxt3;
    }

    /**
     * Left to subclasses; nothing in this class attaches a listener to any view.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Set from the argument named button, and typed only as a plain View.
     */
    public final @NonNull View divider1;

    public final @NonNull AppCompatImageView firstIcon;

    public final @NonNull AppCompatEditText firstInput;

    public final @NonNull AppCompatImageView thirdIcon;

    public final @NonNull AppCompatTextView label1;

    public final @NonNull AppCompatImageView secondIcon;

    public final @NonNull AppCompatEditText secondInput;

    public final @NonNull AppCompatTextView label2;

    public final @NonNull AppCompatTextView label3;

    public final @NonNull AppCompatTextView label4;

    public final @NonNull AppCompatImageView lastIcon;

    public final @NonNull View divider2;

    public View.OnClickListener clickListener;
}
