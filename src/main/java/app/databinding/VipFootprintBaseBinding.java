/*
 * Abstract binding that holds a MonitorView, a view named reloadView and a ViewAnimator, and
 * declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class VipFootprintBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MonitorView monitorView;
    public final View reloadView;
    public final ViewAnimator switcher;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored unchanged; VipFootprintBinding2 passes slots 3, 2 and 0 here.
     */
    public VipFootprintBaseBinding(Object bindingComponent, View root, int localFieldCount, MonitorView monitorView, View reloadView, ViewAnimator switcher) {
        super(bindingComponent, root, localFieldCount);
        this.monitorView = monitorView;
        this.reloadView = reloadView;
        this.switcher = switcher;
    }
}
