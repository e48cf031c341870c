/*
 * Shows a category row as a three-column grid of colored cards inside an outer list. The
 * constructor builds the nested RecyclerView and its CardsAdapter once, and each bind swaps in the
 * RHA0200 row's category list and refreshes. Each card stores its position as a tag, which the
 * shared click handler uses to open the journal room for that category. The "more" button reports
 * action code 5 to ItemClickListener.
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
import com.drarorel.reader.bean.RHA.RHA0200;
import com.drarorel.reader.bean.RHA.RHA0201;

import java.util.List;

import app.holder4.ItemClickListener;
import app.launcher.ActivityLauncher;
import ui.adapter.RhaAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class CardsHolder extends BaseViewHolder {

    public CardsHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        RecyclerView rv = (RecyclerView) findView(R.id.rv);
        // Nested scrolling is off so the inner grid does not scroll apart from the outer list.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        rv.setAdapter(new CardsAdapter());
        findView(R.id.more).setOnClickListener(new ItemClickListener(this, adapter, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RHA0200 cardsRow = (RHA0200) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;
        // The adapter is read back from the RecyclerView instead of kept in a field; the null
        // check covers a missing adapter.
        CardsAdapter cAdapter = (CardsAdapter) ((RecyclerView) findView(R.id.rv)).getAdapter();
        if (cAdapter != null) {
            // The adapter holds the row's own list object; a null list gives zero cards.
            cAdapter.items = cardsRow.getData();
            cAdapter.notifyDataSetChanged();
        }
    }

    public static class CardsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        /**
         * Cards cycle through the six colors by position: card 7 gets 7 % 6 = 1, the second color.
         */
        public static final int[] colors = new int[]{Color.parseColor("#EEB02B"), Color.parseColor("#EA7F35"),
                Color.parseColor("#E65043"), Color.parseColor("#51BD50"), Color.parseColor("#4795C8"), Color.parseColor("#6F6CBC")};

        public List<RHA0201> items;

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CardHolder cardHolder = (CardHolder) holder;
            // The tag is rewritten on every bind because recycled views change position.
            cardHolder.itemView.setTag(position);
            cardHolder.cardView.setCardBackgroundColor(colors[position % colors.length]);
            cardHolder.nameView.setText(items.get(position).getCatename());
        }

        @Override
        public void onClick(View v) {
            // Reads the position that onBindViewHolder stored in the tag.
            int position = (int) v.getTag();
            RHA0201 cateItem = items.get(position);
            ActivityLauncher.launchRoomJournal(v.getContext(), cateItem.getOrgid(), cateItem.getCateid());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rha_0201, parent, false);
            // Every card view shares this adapter as its click listener.
            view.setOnClickListener(this);
            return new CardHolder(view);
        }
    }

    public static class CardHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView nameView;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv);
            nameView = itemView.findViewById(R.id.tv);
        }
    }
}
