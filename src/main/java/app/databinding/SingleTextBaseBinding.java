/*
 * Abstract binding base that keeps a single text view reference for subclasses and hands the rest
 * of its setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {

    public final android.widget.TextView textView;

    public SingleTextBaseBinding(Object _internalBindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.TextView textView
    ) {
        super(_internalBindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
