/*
 * Abstract binding for a list page with a list view, an empty-state icon, a view flipper and a
 * title. It holds a click handler and an item click handler. A subclass supplies the mapped views
 * and implements both setters so each schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding extends ViewDataBinding {

    // variables
    public View.OnClickListener clickHandler;
    public AdapterView.OnItemClickListener itemClickHandler;
    // views
    public final ListView listView;
    public final AppCompatImageView emptyIcon;
    public final ViewAnimator flipper;
    public final AppCompatTextView titleView;

    /**
     * The views are kept as given, so a subclass must pass them in this parameter order.
     */
    public ListPageBinding(Object bindingComponent, View root, int localFieldCount
            , ListView listView
            , AppCompatImageView emptyIcon
            , ViewAnimator flipper
            , AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.emptyIcon = emptyIcon;
        this.flipper = flipper;
        this.titleView = titleView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Takes the list's item-click callback, as opposed to the plain click handler for other views.
     */
    public abstract void setItemClickHandler(AdapterView.OnItemClickListener itemClickHandler);

}
