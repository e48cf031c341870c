/*
 * Shows a journal row as a three-column nested grid, driven by a JournalAdapter created once in
 * the constructor. Each bind hands the RHA0300 row's journal list to that adapter and refreshes
 * the whole grid. The "more" button reports action code 6 to ItemClickListener with this holder
 * and the adapter.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.RHA0300;

import app.reader.holder.ItemClickListener;
import ui.adapter.JournalAdapter;
import ui.adapter.RhaAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class GridHolder extends BaseViewHolder {

    public GridHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        RecyclerView rv = (RecyclerView) findView(R.id.rv);
        // Nested scrolling is off so the grid moves with the outer list.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        rv.setAdapter(new JournalAdapter());
        findView(R.id.more).setOnClickListener(new ItemClickListener(this, adapter, 6));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RHA0300 journalGrid = (RHA0300) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;
        JournalAdapter jAdapter = (JournalAdapter) ((RecyclerView) findView(R.id.rv)).getAdapter();
        if (jAdapter != null) {
            // The adapter keeps the row's list object itself.
            jAdapter.journals = journalGrid.getData();
            jAdapter.notifyDataSetChanged();
        }
    }

}
