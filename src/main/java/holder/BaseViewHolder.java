package holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.FooterAdapter;
import model.ListItem;

/**
 * Row holder of a FooterAdapter: binds one item at a position and looks its child views up once.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem item, int position, FooterAdapter adapter);

    // Looks a child view up by its id, caching it for the next bind
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
