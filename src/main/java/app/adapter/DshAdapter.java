/*
 * Builds holders for a grid of DSH0000 rows. The row's layout resource id is its view type, and it
 * picks both the holder that is created and how many grid spans the row takes. The constructor
 * puts the adapter itself into the inherited spanSizeProvider field. getSpanSize gives book rows a
 * third of the span count and every other row the full count.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder5.TypedHolder;
import app.listener.SpanSizeLookup;
import app.viewholder.DshBookHolder;
import app.viewholder.DshDatasHolder;
import app.viewholder.DshDeleteHolder;
import app.viewholder.DshTagsHolder;
import app.viewholder.DshTargetHolder;
import dictionary.callback.DetailDataCallback;

public class DshAdapter extends FooterAdapter<DSH0000> implements SpanSizeLookup {
    /**
     * This class leaves the field unset, so it stays null until code outside assigns it.
     */
    @SuppressWarnings("all")
    public DetailDataCallback presenter;

    public DshAdapter() {
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int viewType, GridLayoutManager manager) {
        switch (viewType) {
            case R.layout.item_dsh_0100:
                return manager.getSpanCount();
            case R.layout.item_dsh_0200:
                return manager.getSpanCount();
            case R.layout.item_dsh_0300:
                return manager.getSpanCount();
            case R.layout.item_dsh_0400:
                // Book rows share a line three at a time, so 6 spans give 2 each. Integer division
                // drops any remainder, so 7 spans also give 2 each.
                return manager.getSpanCount() / 3;
            case R.layout.item_dsh_0500:
                return manager.getSpanCount();
            case R.layout.item_dsh_0600:
                return manager.getSpanCount();
            // Unlisted view types take the full width, the same as every listed type except books.
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    @SuppressWarnings("all")
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_dsh_0100:
                return new DshTagsHolder(view, this);
            case R.layout.item_dsh_0200:
                return new DshDatasHolder(view, this);
            case R.layout.item_dsh_0300:
                // 0300 rows use the shared TypedHolder with type argument 1 rather than a
                // DSH-specific holder.
                return new TypedHolder(view, this, 1);
            case R.layout.item_dsh_0400:
                return new DshBookHolder(view, this);
            case R.layout.item_dsh_0500:
                return new DshDeleteHolder(view, this);
            case R.layout.item_dsh_0600:
                return new DshTargetHolder(view, this);
        }
        // Unmatched view types get null.
        return null;
    }
}
