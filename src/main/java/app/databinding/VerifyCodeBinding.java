/*
 * Abstract binding that holds an image view, a submit button, a VerifyCodeView, a text input and a
 * close icon as final fields, plus a click listener field that subclasses fill through
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.core.account.view.VerifyCodeView;

public abstract class VerifyCodeBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final Button submitButton;
    public final VerifyCodeView verifyCodeView;
    public final EditText inputField;
    public final ImageView closeIcon;

    public android.view.View.OnClickListener mClickListener;

    /**
     * Arguments come as image view, button, code view, close icon, input, which differs from the
     * field order, so callers must follow this parameter list.
     */
    public VerifyCodeBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, Button submitButton, VerifyCodeView verifyCodeView, ImageView closeIcon, EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.submitButton = submitButton;
        this.verifyCodeView = verifyCodeView;
        this.closeIcon = closeIcon;
        this.inputField = inputField;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
