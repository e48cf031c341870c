/*
 * Holds the views of an input dialog for subclass bindings: a close icon, an edit field, two
 * buttons, a title and a view animator. It also holds a click listener variable applied by
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView mClose;
    public final android.widget.EditText mInputEdit;
    public final android.widget.Button secondButton;
    public final android.widget.Button mPositive;
    public final android.widget.TextView mTitle;
    public final android.widget.ViewAnimator mViewAnimator;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * Keeps six of the nine view arguments; container and mVerify get no field.
     */
    public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.Button mNegative
            , android.widget.Button mPositive
            , AppCompatImageView mClose
            , android.widget.TextView mTitle
            , android.widget.EditText mInputEdit
            , android.widget.Button mVerify
            , android.widget.ViewAnimator mViewAnimator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The mNegative argument is stored under the name secondButton, so code using this class
        // must look for that button there.
        this.secondButton = mNegative;
        this.mClose = mClose;
        this.mInputEdit = mInputEdit;
        this.mPositive = mPositive;
        this.mTitle = mTitle;
        this.mViewAnimator = mViewAnimator;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
