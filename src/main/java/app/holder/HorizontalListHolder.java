/*
 * Hosts a horizontally scrolling inner list inside one row for an RHA0700 section of books. The
 * constructor attaches a HorizontalAdapter once. Each bind replaces that adapter's book list and
 * refreshes it. The number of inner items follows the list size, and each item is tagged with its
 * position when bound.
 */
package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.BookBean;
import com.drarorel.reader.bean.RHA.RHA0700;

import java.util.List;

import ui.adapter.RhaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class HorizontalListHolder extends BaseViewHolder{

    public HorizontalListHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        // Horizontal and not reversed, so the first book sits at the start edge and the list
        // scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new HorizontalAdapter());
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RHA0700 rha0700 = (RHA0700) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;

        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        HorizontalAdapter horizontalAdapter = (HorizontalAdapter) recyclerView.getAdapter();
        if (horizontalAdapter != null) {
            // Swapping the list and notifying redraws all inner items; a null list yields zero
            // items.
            horizontalAdapter.items = rha0700.getData();
            horizontalAdapter.notifyDataSetChanged();
        }
    }

    public static class HorizontalAdapter extends RecyclerView.Adapter implements View.OnClickListener{
        public List<BookBean> items;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rha_0701, parent, false);
            view.setOnClickListener(this);
            return new HorizontalItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HorizontalItemHolder itemHolder = (HorizontalItemHolder) holder;
            // The position is tagged on every bind so a recycled item view always carries its
            // current index.
            itemHolder.itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
        }

        @Override
        public int getItemCount() {
            // Nothing is shown until bind supplies a non-null list.
            return items != null ? items.size() : 0;
        }

    }

    /**
     * Keeps no view references of its own; only itemView is held.
     */
    public static class HorizontalItemHolder extends RecyclerView.ViewHolder{

        public HorizontalItemHolder(View itemView) {
            super(itemView);
        }
    }
}
