/*
 * Abstract binding that keeps a MonitorView and a ViewAnimator as final fields, plus a click
 * listener field that a subclass such as ContentStateBinding fills and applies.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class ContentMonitorBinding extends ViewDataBinding {

    public final MonitorView monitorView;
    public final ViewAnimator switcher;
    /**
     * ContentStateBinding writes this in setClickListener and reads it in executeBindings().
     */
    public View.OnClickListener mClickListener;

    public ContentMonitorBinding(Object bindingComponent, View root, int localFieldCount, MonitorView monitorView, ViewAnimator switcher) {
        super(bindingComponent, root, localFieldCount);
        this.monitorView = monitorView;
        this.switcher = switcher;
    }

    /**
     * ContentStateBinding implements this by storing the listener, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setClickListener(View.OnClickListener ClickListener);

}
