/*
 * Abstract holder of a container, a monitor view, a divider, a title and an animator, plus a click
 * listener field that subclasses apply through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorBaseBinding3 extends ViewDataBinding {

    public final LinearLayout container;

    public final MonitorView monitorView;
    public final View divider;
    public final TextView titleView;
    public final ViewAnimator animator;
    public View.OnClickListener clickListener;

    /**
     * The base constructor receives the component, root and local field count. Each field is then
     * assigned from the parameter of the same name.
     */
    public MonitorBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, ConstraintLayout layout, MonitorView monitorView
            , View divider, TextView titleView, ViewAnimator animator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.monitorView = monitorView;
        this.divider = divider;
        this.titleView = titleView;
        this.animator = animator;
    }

    /**
     * Left to subclasses. clickListener is never read here.
     */
    abstract public void setClickListener(View.OnClickListener clickListener);
}
