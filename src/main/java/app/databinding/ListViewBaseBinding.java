/*
 * Abstract base for a binding around an image view, a ListView and an empty-state text view, with
 * fields for a click listener and for item-click and item-long-click listeners. It declares the
 * three setters that subclasses implement to supply them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListViewBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final android.widget.ListView listView;

    public final android.widget.TextView emptyText;

    public View.OnClickListener clickListener;
    /**
     * Kept apart from clickListener because AdapterView item callbacks report the row position and
     * id, not only the clicked View.
     */
    public android.widget.AdapterView.OnItemClickListener itemClickListener;
    public android.widget.AdapterView.OnItemLongClickListener itemLongClickListener;

    public ListViewBaseBinding(Object _internalBindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.ListView listView
        , android.widget.TextView emptyText
    ) {
        super(_internalBindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.listView = listView;
        this.emptyText = emptyText;
    }

    public abstract void setItemLongClickListener(android.widget.AdapterView.OnItemLongClickListener itemLongClickListener);
    public abstract void setClickHandler(View.OnClickListener clickHandler);
    public abstract void setItemClickListener(android.widget.AdapterView.OnItemClickListener itemClickListener);

}
