/*
 * Abstract holder for a login screen with phone, verification code and password entry. It keeps
 * final references to the three edit fields and their underlines, the password container, a hint
 * text, the password eye icon, clear icons for phone and code, and the send-code and login
 * buttons. It also has a click listener field that a subclass applies. The constructor takes the
 * views positionally, so a mapping subclass must pass them in exactly this order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding2 extends ViewDataBinding {

  /**
   * Written by setClickListener in the implementing binding and read when the bindings run.
   */
  public View.OnClickListener mClickListener;
  public final AppCompatEditText passwordEdit;
  public final ConstraintLayout passwordParent;
  public final View passwordUnderline;
  public final AppCompatEditText phoneEdit;
  public final View phoneUnderline;
  public final AppCompatEditText codeEdit;
  public final View codeUnderline;
  public final TextView hintText;
  public final ImageView eyeIcon;
  public final ImageView clearPhoneIcon;
  public final ImageView clearCodeIcon;
  public final Button sendCodeButton;
  public final Button loginButton;

  /**
   * Several parameters share a type (three AppCompatEditText, three View, three ImageView, two
   * Button). A swapped argument still compiles but binds the wrong view.
   */
  public LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText passwordEdit, ConstraintLayout passwordParent, View passwordUnderline,
      AppCompatEditText phoneEdit, View phoneUnderline, AppCompatEditText codeEdit,
      View codeUnderline, TextView hintText, AppCompatTextView hint, ImageView eyeIcon,
      ImageView clearPhoneIcon, ImageView clearCodeIcon, Button sendCodeButton,
      Button loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEdit = passwordEdit;
    this.passwordParent = passwordParent;
    this.passwordUnderline = passwordUnderline;
    this.phoneEdit = phoneEdit;
    this.phoneUnderline = phoneUnderline;
    this.codeEdit = codeEdit;
    this.codeUnderline = codeUnderline;
    this.hintText = hintText;
    this.eyeIcon = eyeIcon;
    this.clearPhoneIcon = clearPhoneIcon;
    this.clearCodeIcon = clearCodeIcon;
    this.sendCodeButton = sendCodeButton;
    this.loginButton = loginButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
