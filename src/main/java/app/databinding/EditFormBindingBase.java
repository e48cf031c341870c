/*
 * Holds the views of a form made of an icon, two text inputs, two buttons and a label, plus the
 * click handler a subclass sets through setClickHandler. The view fields are final and set once by
 * the constructor from the views the subclass mapped; only mClickHandler can change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final AppCompatImageView mIcon;
    public final EditText mInputA;
    public final Button mButtonA;
    public final Button mButtonB;
    public final TextView mLabel;
    public final EditText mInputB;

    public EditFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView Icon, EditText InputA, Button ButtonA, Button ButtonB, TextView Label,
        EditText InputB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = Icon;
        this.mInputA = InputA;
        this.mButtonA = ButtonA;
        this.mButtonB = ButtonB;
        this.mLabel = Label;
        this.mInputB = InputB;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
