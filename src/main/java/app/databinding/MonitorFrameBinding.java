/*
 * Holds final references to four views of one layout, one of them a MonitorView from an external
 * library. It declares no listener or setter, so it only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorFrameBinding extends ViewDataBinding {
    public final MonitorView monitorView;
    public final ViewAnimator viewAnimator;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    /**
     * Passes the binding state to ViewDataBinding and stores each view in its same-named field.
     */
    public MonitorFrameBinding(Object _local, View _root, int _localFieldCount, MonitorView monitorView, ViewAnimator viewAnimator, FrameLayout frameLayout, ImageView imageView) {
        super(_local, _root, _localFieldCount);
        this.monitorView = monitorView;
        this.viewAnimator = viewAnimator;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
