/*
 * Abstract holder for a username input screen. It keeps the icon, the login button and the
 * username field in final fields, plus a click listener field and an abstract setClickListener for
 * a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class InputUsernameBinding extends ViewDataBinding {

  /**
   * Written by setClickListener in the implementing binding and read there when the bindings run.
   */
  public View.OnClickListener mClickListener;
  public final AppCompatImageView iconView;
  public final Button loginButton;
  public final EditText usernameEdit;

  public InputUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, Button loginButton, EditText usernameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.loginButton = loginButton;
    this.usernameEdit = usernameEdit;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
