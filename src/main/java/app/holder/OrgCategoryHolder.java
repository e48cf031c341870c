/*
 * Shows an RHA0400 org category section: the category name above a three-column grid of magazines
 * in a JournalAdapter. The grid is built once in the constructor. Each bind swaps in the section's
 * magazine list. The "more" view uses CardClickListener kind 0, which looks up this holder's
 * section in the outer RhaAdapter and opens the journal room for its org and category ids.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.RHA0400;

import ui.adapter.JournalAdapter;
import ui.adapter.RhaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class OrgCategoryHolder extends BaseViewHolder {

    public OrgCategoryHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(new JournalAdapter());
        // Kind 0 makes CardClickListener cast this holder to OrgCategoryHolder and the adapter to
        // RhaAdapter.
        findView(R.id.more).setOnClickListener(new CardClickListener(this, adapter, 0));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RHA0400 orgCateSection = (RHA0400) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;

        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        TextView title = (TextView) findView(butterknife.R.id.title);
        // A section without an org category throws NullPointerException here, although the kind 0
        // click handler checks for null.
        title.setText(orgCateSection.getOrgCate().getCatename());
        JournalAdapter journalAdapter = (JournalAdapter) recyclerView.getAdapter();
        if (journalAdapter != null) {
            // Replacing the list and notifying redraws the whole grid.
            journalAdapter.journals = orgCateSection.getMagaList();
            journalAdapter.notifyDataSetChanged();
        }
    }
}
