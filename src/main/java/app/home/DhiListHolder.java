/*
 * Home-list row that holds a horizontal inner RecyclerView of DHI1001 labels. The constructor sets
 * up the inner list once, with its layout, adapter and spacing. Each bind swaps in the DHI1000
 * entry's data and refreshes the whole inner adapter, so one inner adapter serves every item this
 * row is recycled for.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI1000;
import com.drarorel.reader.bean.DHI.DHI1001;

import java.util.List;

import adapter.FooterAdapter;
import app.ui.click.ClickDispatcher;
import app.util2.DensityUtils;
import dictionary.home.DictionaryHomeAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import image.ImageLoader;

public class DhiListHolder extends BaseViewHolder
{
    /**
     * One inner adapter per outer holder; it lives as long as the holder and is rebound, not
     * recreated, on each bind.
     */
    public final DhiListAdapter adapter = new DhiListAdapter();

    public DhiListHolder(View itemView, DictionaryHomeAdapter dispatcher) {
        super(itemView);
        RecyclerView mRecyclerView = (RecyclerView) findView(R.id.dhi_1000_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The inner list does not dispatch nested scroll events to an enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The 12 dp gap is converted to pixels once here, and the decoration below captures it.
        final int gap = DensityUtils.dp2px(itemView.getContext(), 12);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Only the first child gets no left offset. Every other child gets the gap,
                // including one reporting NO_POSITION (-1) while it is being removed, so three
                // labels lay out as 0, gap, gap.
                outRect.left = position == 0 ? 0 : gap;
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DHI1000 entry = (DHI1000) item;
        DictionaryHomeAdapter homeAdapter = (DictionaryHomeAdapter) outerAdapter;
        // notifyDataSetChanged rebinds every label, since the new list may differ entirely from
        // the one shown before.
        adapter.items = entry.getData();
        adapter.notifyDataSetChanged();
    }

    public static class DhiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public List<DHI1001> items;

        @Override
        public int getItemCount() {
            // Before the first bind, items is null, so the inner list shows no rows instead of
            // throwing.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.titleView.setText(items.get(position).getLabelName());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = ImageLoader.inflate(parent, R.layout.item_dhi_1001, parent, false);
            return new ItemHolder(itemView);
        }

        public class ItemHolder extends RecyclerView.ViewHolder
        {
            /**
             * Each item holder keeps a reference to the enclosing adapter.
             */
            public final DhiListAdapter dhiAdapter = DhiListAdapter.this;
            public final TextView titleView;
            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Clicks go through the app.ui.click ClickDispatcher with this holder, its view
                // and code 11, set once when the holder is created.
                itemView.setOnClickListener(new ClickDispatcher(this, itemView, 11));
                titleView = itemView.findViewById(R.id.dhi_1001_name);
            }
        }
    }
}
