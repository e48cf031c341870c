/*
 * Holds the twelve views of a form built from three buttons, two text inputs, two images, a back
 * icon, three text views and a ViewAnimator, plus a click handler. Every view field is final and
 * assigned once in the constructor; a subclass supplies the views from its mapped slots and
 * implements setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final AppCompatImageView mBack;
    public final Button mFirstButton;
    public final Button mSecondButton;
    public final ImageView mIcon;
    public final Button mThirdButton;
    public final TextView mHeader;
    public final EditText mFirstInput;
    public final EditText mSecondInput;
    public final ImageView mIconAlt;
    public final TextView mFooter;
    public final ViewAnimator mSwitcher;
    public final TextView mHint;

    /**
     * Parameters are stored one to one, so a subclass must pass views in exactly this order;
     * same-typed neighbours such as FirstButton and SecondButton would swap without any type error
     * if reordered.
     */
    public LoginFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView Back, Button FirstButton, Button SecondButton, ImageView Icon,
        Button ThirdButton, TextView Header, EditText FirstInput, EditText SecondInput,
        ImageView IconAlt, TextView Footer, ViewAnimator Switcher, TextView Hint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBack = Back;
        this.mFirstButton = FirstButton;
        this.mSecondButton = SecondButton;
        this.mIcon = Icon;
        this.mThirdButton = ThirdButton;
        this.mHeader = Header;
        this.mFirstInput = FirstInput;
        this.mSecondInput = SecondInput;
        this.mIconAlt = IconAlt;
        this.mFooter = Footer;
        this.mSwitcher = Switcher;
        this.mHint = Hint;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
