/*
 * Holds the views of a card with a header row, a MonitorView, a divider and a content
 * ViewAnimator, plus one click-listener variable. Subclasses collect the views, pass them in this
 * order and implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorCardBaseBinding extends ViewDataBinding
{


    public final LinearLayout headerLayout;
    public final MonitorView monitorView;
    public final View divider;
    public final ViewAnimator contentSwitcher;


    public MonitorCardBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, ConstraintLayout contentLayout, MonitorView monitorView, View divider, ViewAnimator contentSwitcher) {
        super(bindingComponent, root, localFieldCount);

        this.headerLayout = headerLayout;

        this.monitorView = monitorView;
        this.divider = divider;
        this.contentSwitcher = contentSwitcher;
    }


    public abstract void setClickListener(View.OnClickListener variable);

    public View.OnClickListener clickListener;

}
