/*
 * Abstract base binding that only keeps a reference to a layout's MonitorView, given to its
 * constructor, on top of ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorBinding6 extends ViewDataBinding {
    public final MonitorView mMonitorView;

    public MonitorBinding6(Object _bindingComponent, View _root, int _localFieldCount, MonitorView monitorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mMonitorView = monitorView;
    }
}
