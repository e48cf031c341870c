/*
 * Abstract data-binding base that forwards its first three arguments to ViewDataBinding. It then
 * stores a title text, a MonitorView, a ReadingZalsaNixDownView and a ViewAnimator, each under the
 * same name as its argument. Concrete subclasses implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.core.reading.view.ReadingZalsaNixDownView;
import com.lanvarix.monitor.library.view.MonitorView;

public abstract class ZalsaNixDownBinding extends ViewDataBinding {

    public ZalsaNixDownBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, MonitorView monitorView, ReadingZalsaNixDownView pinView, ViewAnimator switcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.monitorView = monitorView;
        this.pinView = pinView;
        this.switcher = switcher;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final @NonNull AppCompatTextView titleText;

    public @NonNull final MonitorView monitorView;

    public final @NonNull ReadingZalsaNixDownView pinView;

    public final @NonNull ViewAnimator switcher;

    public View.OnClickListener clickListener;
}
