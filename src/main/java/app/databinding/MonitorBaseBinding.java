/*
 * Abstract base holding an included four-text binding, a monitor view and a view animator, plus a
 * mutable click listener; subclasses implement setClickHandler to apply it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MonitorBaseBinding extends ViewDataBinding {

    public final FourTextBaseBinding includedBinding;

    public final com.lanvarix.monitor.library.view.MonitorView monitorView;

    public final android.widget.ViewAnimator viewSwitcher;

    public View.OnClickListener clickListener;

    /**
     * Stores the three references as given; only the first three arguments reach ViewDataBinding.
     */
    public MonitorBaseBinding(Object _internalBindingComponent, View _root, int _localFieldCount
        , FourTextBaseBinding includedBinding
        , com.lanvarix.monitor.library.view.MonitorView monitorView
        , android.widget.ViewAnimator viewSwitcher
    ) {
        super(_internalBindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.monitorView = monitorView;
        this.viewSwitcher = viewSwitcher;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
