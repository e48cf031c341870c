/*
 * Binds an RHA0800 category section into a row holding a three-column book grid. The grid and its
 * BookAdapter are made once in the constructor. Each bind sets the category name and swaps that
 * section's book list into the same adapter.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.RHA0800;

import ui.adapter.BookAdapter;
import ui.adapter.RhaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import app.reader.holder.ItemClickListener;

/**
 * A category section showing its books in three columns under the category name. The "more" button
 * goes through ItemClickListener with kind 7.
 */
public class CategoryBlockHolder extends BaseViewHolder {

    public CategoryBlockHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        // Three columns means, for example, seven books fill three rows: 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(new BookAdapter());
        findView(R.id.more).setOnClickListener(new ItemClickListener(this, adapter, 7));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RHA0800 bookListSection = (RHA0800) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;

        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        TextView title = (TextView) findView(butterknife.R.id.title);
        // If the section has no org category, this line throws NullPointerException.
        title.setText(bookListSection.getOrgCate().getCatename());
        BookAdapter bookAdapter = (BookAdapter) recyclerView.getAdapter();
        if (bookAdapter != null) {
            // Replacing the list and notifying redraws every cell of the grid.
            bookAdapter.books = bookListSection.getBookList();
            bookAdapter.notifyDataSetChanged();
        }
    }
}
