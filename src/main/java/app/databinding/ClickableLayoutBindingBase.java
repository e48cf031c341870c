/*
 * Holds the root ConstraintLayout and the click handler field that ClickableLayoutBinding writes
 * in setClickHandler and attaches to the root when it executes bindings.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableLayoutBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final ConstraintLayout mRoot;

    public ClickableLayoutBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout Root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = Root;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
