/*
 * Holds the clear button, the MonitorView and the search EditText of a search screen, plus the
 * click handler RecordSearchBinding attaches to the clear button. The constructor's Image and
 * Monitor arguments become clearButton and recyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class RecordSearchBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final ImageView clearButton;
    public final MonitorView recyclerView;
    public final EditText searchInput;

    public RecordSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView Image, MonitorView Monitor, EditText SearchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = Image;
        this.recyclerView = Monitor;
        this.searchInput = SearchInput;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
