/*
 * Holds a relative layout, a monitor view, a title text and a view animator for subclass bindings,
 * with a click listener variable set through setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MonitorLayoutBinding3 extends ViewDataBinding {

    // views
    public final android.widget.RelativeLayout layout;
    public final com.lanvarix.monitor.library.view.MonitorView monitorView;
    public final android.widget.TextView titleText;
    public final android.widget.ViewAnimator animator;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * Stores each view argument under its own name after the superclass records the binding
     * component, root and count of observed local fields.
     */
    public MonitorLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout layout
            , com.lanvarix.monitor.library.view.MonitorView monitorView
            , android.widget.TextView titleText
            , android.widget.ViewAnimator animator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.monitorView = monitorView;
        this.titleText = titleText;
        this.animator = animator;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
