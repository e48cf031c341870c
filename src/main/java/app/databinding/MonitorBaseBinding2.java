/*
 * Abstract binding that holds one non-null MonitorView, assigned in the constructor after the
 * binding component, root and observed-field count are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final MonitorView monitor;

    public MonitorBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , MonitorView monitor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monitor = monitor;
    }
}
