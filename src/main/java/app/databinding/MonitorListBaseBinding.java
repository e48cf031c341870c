/*
 * Abstract holder of a monitor view and an animator, with a click listener field, that leaves
 * setClickListener to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorListBaseBinding extends ViewDataBinding {

    public final MonitorView monitorView;
    public final ViewAnimator switcher;
    public View.OnClickListener clickListener;

    /**
     * Both views are stored as passed once the base constructor has run.
     */
    public MonitorListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MonitorView monitorView, ViewAnimator switcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monitorView = monitorView;
        this.switcher = switcher;
    }

    abstract public void setClickListener(View.OnClickListener clickListener);
}
