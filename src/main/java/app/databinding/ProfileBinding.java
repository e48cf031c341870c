/*
 * Abstract holder for a profile screen. It keeps an avatar input field, a close icon, name, phone
 * and email texts, a save button, the profile container and a circular avatar image in final
 * fields. It also has a click listener field and an abstract setClickListener for a subclass to
 * implement. The views arrive already resolved as constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;
  public final EditText avatarInput;
  public final AppCompatImageView closeIcon;
  public final TextView nameText;
  public final TextView phoneText;
  public final Button saveButton;
  public final LinearLayoutCompat profileLayout;
  public final CircleImageView avatarView;
  public final TextView emailText;

  /**
   * Views are positional, and four parameters share the TextView type. Swapping two of them, for
   * example nameText and phoneText, compiles but binds the wrong views.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText avatarInput, AppCompatImageView closeIcon, TextView nameText, TextView phoneText,
      Button saveButton, LinearLayoutCompat profileLayout, CircleImageView avatarView,
      TextView emailText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarInput = avatarInput;
    this.closeIcon = closeIcon;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.saveButton = saveButton;
    this.profileLayout = profileLayout;
    this.avatarView = avatarView;
    this.emailText = emailText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
