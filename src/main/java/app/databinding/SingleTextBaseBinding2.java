/*
 * Abstract holder of one title text view for the bindings that extend it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding2 extends ViewDataBinding {

    public final TextView titleView;

    /**
     * The text view is stored as passed once the base constructor has run.
     */
    public SingleTextBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
