/*
 * Holds a monitor view, a view animator and a frame layout for a subclass binding, which applies
 * the mClickListener variable through setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MonitorFrameBinding2 extends ViewDataBinding {

    // views
    public final com.lanvarix.monitor.library.view.MonitorView monitorView;
    public final android.widget.ViewAnimator animator;
    public final android.widget.FrameLayout frameLayout;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * Stores all three view arguments under the same names after the superclass records the
     * component, root and observed field count.
     */
    public MonitorFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.lanvarix.monitor.library.view.MonitorView monitorView
            , android.widget.ViewAnimator animator
            , android.widget.FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monitorView = monitorView;
        this.animator = animator;
        this.frameLayout = frameLayout;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
