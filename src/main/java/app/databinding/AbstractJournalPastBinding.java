/*
 * Abstract data-binding holder for a journal page that keeps a MonitorView and the ViewAnimator
 * around it; JournalPastBindingImpl implements setClickListener and routes the listener to its
 * reload layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class AbstractJournalPastBinding extends ViewDataBinding {

    public final MonitorView monitorView;

    public final ViewAnimator animator;

    public View.OnClickListener clickListener;

    public AbstractJournalPastBinding(Object bindingComponent, View zOne, int zOneId, MonitorView mMonitorView, ViewAnimator animator) {
        super(bindingComponent, zOne, zOneId);
        this.monitorView = mMonitorView;
        this.animator = animator;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
