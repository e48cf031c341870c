/*
 * Holds references to the views of a login screen: title texts, input icons, the login and
 * register controls, a divider, a user frame and a MuxListView of users. It declares no variable
 * and no abstract setter. LoginBinding3 collects the views through mapBindings and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.core.view.MuxListView;

public abstract class LoginBaseBinding extends ViewDataBinding
{


    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView dropIcon;
    public final Button loginButton;
    public final ImageView userIcon;
    public final ImageView passwordIcon;
    public final ImageView clearIcon;
    public final View divider;
    public final FrameLayout userLayout;
    public final TextView forgetPwdText;
    public final ImageView eyeIcon;
    public final TextView otherWayText;
    public final ImageView agreeIcon;
    public final ImageView closeIcon;
    public final TextView registerText;
    /**
     * Item clicks on this list are handled apart from the plain click listeners: LoginBinding3
     * resets them with setOnItemClickListener under its own mask.
     */
    public final MuxListView userList;


    /**
     * The arguments are positional and many share a type. LoginBinding3 passes, for example, slot
     * 7 as titleText and slot 6 as subtitleText, so swapping two ImageView or TextView arguments
     * would still compile but bind the wrong views.
     */
    public LoginBaseBinding(Object bindingComponent, View root, int localFieldCount, CheckBox agreeBox, TextView titleText, TextView subtitleText, FrameLayout forgetPwdLayout, EditText passwordInput, EditText usernameInput, AppCompatImageView dropIcon, Button loginButton, ImageView userIcon, ImageView passwordIcon, ImageView clearIcon, View divider, ImageView dropButton, FrameLayout userLayout, TextView forgetPwdText, ImageView eyeIcon, LinearLayout pwdLayout, TextView otherWayText, ConstraintLayout titleBar, LinearLayout userInputLayout, ImageView agreeIcon, ImageView closeIcon, TextView otherWayLogin, TextView registerText, MuxListView userList) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dropIcon = dropIcon;
        this.loginButton = loginButton;
        this.userIcon = userIcon;
        this.passwordIcon = passwordIcon;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.userLayout = userLayout;
        this.forgetPwdText = forgetPwdText;
        this.eyeIcon = eyeIcon;
        this.otherWayText = otherWayText;
        this.agreeIcon = agreeIcon;
        this.closeIcon = closeIcon;
        this.registerText = registerText;
        this.userList = userList;
    }

}
