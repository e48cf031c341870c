/*
 * Abstract binding base that only forwards the binding component, root view and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBaseBinding extends ViewDataBinding {

    public HeaderTextBaseBinding(Object _internalBindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
    ) {
        super(_internalBindingComponent, _root, _localFieldCount);
    }

}
