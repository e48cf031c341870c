/*
 * Shows an RHA0500 section as a three-column grid of coloured category cards. Tapping a card opens
 * the book room for that entry's org and category ids. The constructor creates the grid and its
 * GridCardAdapter once and wires "more" to ClickDispatcher with kind 11. Each bind then replaces
 * the adapter's items and refreshes every cell. Cells keep their position in the view tag, which
 * the adapter's single click handler uses to find the tapped item.
 */
package app.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.RHA0500;
import com.drarorel.reader.bean.RHA.RHA0501;

import java.util.List;

import zalsanix.detail.ClickDispatcher;
import ui.adapter.RhaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import app.launcher.ActivityLauncher;

public class GridCardHolder extends BaseViewHolder {

    public GridCardHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(new GridCardAdapter());
        findView(R.id.more).setOnClickListener(new ClickDispatcher(this, adapter, 11));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RHA0500 orgCateListSection = (RHA0500) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;

        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        GridCardAdapter cardAdapter = (GridCardAdapter) recyclerView.getAdapter();
        if (cardAdapter != null) {
            cardAdapter.items = orgCateListSection.getData();
            cardAdapter.notifyDataSetChanged();
        }
    }

    public static class GridCardAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public List<RHA0501> items;

        /**
         * The palette is parsed once per class load and shared by every GridCardAdapter instance.
         */
        public static final int[] colors = {
                Color.parseColor("#ff8364"),
                Color.parseColor("#c06c84"),
                Color.parseColor("#6c567b"),
                Color.parseColor("#65c0ba"),
                Color.parseColor("#216583"),
                Color.parseColor("#f76262"),
        };

        @NonNull
        @Override
        public GridCellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rha_0501, parent, false);
            // One listener, the adapter itself, serves all cells; the cell is identified by its
            // tag.
            view.setOnClickListener(this);
            return new GridCellHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GridCellHolder cellHolder = (GridCellHolder) holder;
            // The position is stored as the tag on each bind so onClick indexes items with the
            // current position of a recycled cell.
            cellHolder.itemView.setTag(position);
            CardView cardView = cellHolder.card;
            // The colour cycles by position modulo 6: positions 0 and 6 share the first colour and
            // position 5 gets the last. In a three-column grid, rows 1 and 3 therefore start with
            // the same colour.
            cardView.setCardBackgroundColor(colors[position % colors.length]);
            TextView title = cellHolder.title;
            title.setText(items.get(position).getCatename());
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            RHA0501 item = items.get(position);
            // The org and category ids come from the tapped entry; the false flag is passed as
            // given.
            ActivityLauncher.launchRoomBook(v.getContext(), item.getOrgid(), item.getCateid(), false);
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first bind, shows no cells.
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Keeps the card and its label for one item_rha_0501 cell, looked up once at creation.
     */
    public static class GridCellHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView title;

        public GridCellHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView.findViewById(R.id.cv);
            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
