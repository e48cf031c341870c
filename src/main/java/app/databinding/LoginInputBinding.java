/*
 * Holds final references to six views of one layout (two inputs, three images and a button) plus a
 * mutable click listener field; the abstract setter for that listener is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LoginInputBinding extends ViewDataBinding {
    public final AppCompatImageView eyeImage;
    public final ImageView rightImage;
    public final ImageView leftImage;
    public final EditText pwdInput;
    public final EditText nameInput;

    public View.OnClickListener mClickListener;
    public final Button loginButton;

    /**
     * Arguments come in layout order, not field order; each one is stored in the field of the same
     * name.
     */
    public LoginInputBinding(Object _local, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage, EditText nameInput, EditText pwdInput, AppCompatImageView eyeImage, Button loginButton) {
        super(_local, _root, _localFieldCount);
        this.eyeImage = eyeImage;
        this.rightImage = rightImage;
        this.leftImage = leftImage;
        this.pwdInput = pwdInput;
        this.nameInput = nameInput;
        this.loginButton = loginButton;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
