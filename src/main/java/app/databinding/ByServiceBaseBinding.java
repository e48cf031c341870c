/*
 * Holds the views of a form with a logo, a username input, submit and cancel buttons and an info
 * text, plus one click-listener variable. Subclasses collect the views, pass them to the
 * constructor in this order and implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ByServiceBaseBinding extends ViewDataBinding
{
    public final AppCompatImageView logoImage;
    public final Button submitButton;
    public final EditText usernameInput;
    public final Button cancelButton;
    public final TextView infoText;



    public ByServiceBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView logoImage, Button submitButton, EditText usernameInput, Button cancelButton, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.submitButton = submitButton;
        this.usernameInput = usernameInput;
        this.cancelButton = cancelButton;
        this.infoText = infoText;
    }


    public abstract void setClickListener(View.OnClickListener variable);

    /**
     * In ByServiceBinding, assigning this field directly sets no dirty bit and requests no rebind,
     * so the listener only reaches the views through setClickListener.
     */
    public View.OnClickListener clickListener;

}
