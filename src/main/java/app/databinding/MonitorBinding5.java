/*
 * Abstract data-binding base that keeps a MonitorView and a ViewAnimator from its constructor
 * arguments and leaves setClickListener to subclasses. The first three arguments go straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorBinding5 extends ViewDataBinding {

    public MonitorBinding5(Object _bindingComponent, View _root, int _localFieldCount, MonitorView monitorView, ViewAnimator switcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monitorView = monitorView;
        this.switcher = switcher;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public @NonNull final MonitorView monitorView;

    public @NonNull final ViewAnimator switcher;

    public View.OnClickListener clickListener;
}
