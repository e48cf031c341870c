/*
 * Abstract binding that exposes a form's back view, two text inputs, a submit button, a title view
 * and four icons as final fields set once in the constructor, plus a click listener field. Storing
 * and applying that listener are left to setClickListener in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backView;
    public final EditText inputView1;
    public final EditText inputView2;
    public final Button submitButton;
    public final TextView titleView;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public View.OnClickListener mClickListener;

    /**
     * Arguments come in the order back view, first and second icon, title, both inputs, third and
     * fourth icon, submit button, which differs from the field order, so callers must follow this
     * parameter list.
     */
    public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backView, ImageView firstIcon, ImageView secondIcon, TextView titleView, EditText inputView1, EditText inputView2, ImageView thirdIcon, ImageView fourthIcon, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleView = titleView;
        this.inputView1 = inputView1;
        this.inputView2 = inputView2;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.submitButton = submitButton;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
