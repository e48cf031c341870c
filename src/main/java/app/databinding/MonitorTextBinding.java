/*
 * Holds a monitor view, a money text, a parent constraint layout and a subtitle text for subclass
 * bindings, together with a click listener variable that subclasses apply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MonitorTextBinding extends ViewDataBinding {

    // views
    public final com.lanvarix.monitor.library.view.MonitorView monitorView;
    public final android.widget.TextView moneyText;
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
    public final android.widget.TextView subtitleText;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * Each view argument is stored under its own name after the superclass records the component,
     * root and observed field count.
     */
    public MonitorTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.lanvarix.monitor.library.view.MonitorView monitorView
            , android.widget.TextView moneyText
            , androidx.constraintlayout.widget.ConstraintLayout parentLayout
            , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monitorView = monitorView;
        this.moneyText = moneyText;
        this.parentLayout = parentLayout;
        this.subtitleText = subtitleText;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
