/*
 * Base row holder for RecyclerView lists that caches child views by id; subclasses implement bind,
 * which receives the item, its position and the list adapter.
 */
package base.ui;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.list.InvoiceListAdapter;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public SparseArray<View> views;

    public View itemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
        this.itemView = itemView;
    }

    // Looks a child view up once and caches it by its id
    public View getView(int viewId) {
        View view = views.get(viewId);
        // A cached null is read as a miss, so an id missing from the row is searched again on each
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public abstract void bind(T t, int position, InvoiceListAdapter adapter);
}
