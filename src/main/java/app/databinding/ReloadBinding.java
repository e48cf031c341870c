/*
 * Abstract holder that keeps an included FourTextBaseBinding, a MonitorView and a ViewAnimator in
 * public final fields. setClickHandler is left to a subclass; RecyclebinBinding's version stores
 * the handler and pushes it into the included bindings during its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class ReloadBinding extends ViewDataBinding {

    public View.OnClickListener clickHandler;
    public final FourTextBaseBinding deleteLayout;
    public final MonitorView monitor;
    public final ViewAnimator animator;

    public ReloadBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , FourTextBaseBinding deleteLayout
        , MonitorView monitor
        , ViewAnimator animator
    ) {
        // Only the first three arguments go to ViewDataBinding. The three views are kept as
        // passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteLayout = deleteLayout;
        this.monitor = monitor;
        this.animator = animator;
    }
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
