/*
 * Abstract holder whose only view is a MonitorView. It is kept in a public final field after the
 * first three arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorBinding extends ViewDataBinding {

    public final MonitorView monitor;

    public MonitorBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , MonitorView monitor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monitor = monitor;
    }

}
