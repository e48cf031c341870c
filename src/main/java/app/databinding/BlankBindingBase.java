package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A base with no view fields. It only passes the local field count through.
 */
public abstract class BlankBindingBase extends ViewDataBinding {

    public BlankBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
