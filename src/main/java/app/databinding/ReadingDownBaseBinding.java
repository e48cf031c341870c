/*
 * Abstract binding that exposes a title view, a MonitorView, a ReadingJouDownView and a
 * ViewAnimator as final fields, plus a click listener field. ReadingDownBinding in this package
 * attaches that listener to the title view.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.core.reading.view.ReadingJouDownView;
import com.lanvarix.monitor.library.view.MonitorView;

public abstract class ReadingDownBaseBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final MonitorView monitorView;
    public final ReadingJouDownView downView;
    public final ViewAnimator switcher;

    public android.view.View.OnClickListener mClickListener;

    /**
     * Arguments come as title, monitor, down view, switcher; ReadingDownBinding passes slots 1, 2,
     * 4 and 3 in that order.
     */
    public ReadingDownBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, MonitorView monitorView, ReadingJouDownView downView, ViewAnimator switcher) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.monitorView = monitorView;
        this.downView = downView;
        this.switcher = switcher;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
