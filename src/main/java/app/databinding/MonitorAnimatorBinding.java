/*
 * Abstract base for bindings whose layout holds a MonitorView and a ViewAnimator. Subclasses pass
 * both views to the constructor and implement setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorAnimatorBinding extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final MonitorView mMonitorView;
    public final ViewAnimator mViewAnimator;

    public abstract void setClickHandler(View.OnClickListener onClickListener);

    /**
     * The local field count goes unchanged to ViewDataBinding, which sizes its tracking of
     * observed fields with it.
     */
    public MonitorAnimatorBinding(Object _bindingComponent, View _root, int _localFieldCount, MonitorView monitorView, ViewAnimator viewAnimator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mMonitorView = monitorView;
        this.mViewAnimator = viewAnimator;
    }
}
