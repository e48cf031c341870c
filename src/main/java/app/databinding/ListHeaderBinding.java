/*
 * Holds the views of a list header for subclasses: an embedded search record binding, a linear
 * layout, a divider, a text view and a view animator. It also holds a click listener variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {

    // views
    public final RecordSearchBindingBase header;
    public final android.widget.LinearLayout layout;
    public final android.view.View mDivider;
    public final android.widget.TextView mTextView;
    public final android.widget.ViewAnimator animator;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * Keeps five of the six arguments; mViewSwitcher is stored as animator and mContentLayout gets
     * no field.
     */
    public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecordSearchBindingBase header
            , android.widget.LinearLayout layout
            , android.view.View mDivider
            , android.widget.TextView mTextView
            , android.widget.ViewAnimator mViewSwitcher
            , androidx.constraintlayout.widget.ConstraintLayout mContentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.layout = layout;
        this.mDivider = mDivider;
        this.mTextView = mTextView;
        this.animator = mViewSwitcher;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
