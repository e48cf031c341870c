/*
 * Holds final references to a root layout, a MonitorView and a ViewAnimator, plus a mutable click
 * listener and an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorLayoutBinding2 extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final MonitorView monitorView;
    public final ViewAnimator viewAnimator;

    public View.OnClickListener mClickListener;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps the root layout, monitor view
     * and animator as final fields.
     */
    public MonitorLayoutBinding2(Object _local, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView networkB, MonitorView monitorView, TextView closeButton, ViewAnimator viewAnimator) {
        super(_local, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.monitorView = monitorView;
        this.viewAnimator = viewAnimator;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
