/*
 * View holder for a NOD0300 node that lists NOD0301 entries in a nested vertical RecyclerView.
 * Each row shows title, author, publisher and publication time. The "more" view is wired once to
 * CardClickListener.ZALSANIX_HOME. bind puts the node's list into the holder's single
 * Nod0301Adapter and attaches it again, which reloads the inner list.
 */
package reader.nod;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.bean.NOD.NOD0301;

import app.cardpurchase.CardClickListener;
import app.dialog2.ActionClickListener;
import app.nod.NodeViewHolderFactory;
import image.ImageLoader;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

import java.util.List;

@SuppressWarnings("unused")
public class Nod0300Holder extends BaseViewHolder {
    @SuppressWarnings("unused")
    public static final int TYPE_DEFAULT = 0;
    public final Nod0301Adapter adapter;

    public Nod0300Holder(View itemView, NodeViewHolderFactory factory) {
        super(itemView);
        // Set once in the constructor; bind never touches this view.
        findView(R.id.nod_0300_more).setOnClickListener(CardClickListener.ZALSANIX_HOME);
        // Created once per holder and reused; later binds only replace its data.
        adapter = new Nod0301Adapter();
        RecyclerView dataView = (RecyclerView) findView(R.id.nod_0300_data);
        dataView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
        // on its own.
        dataView.setNestedScrollingEnabled(false);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        NOD0300 data = (NOD0300) item;
        NodeViewHolderFactory factory = (NodeViewHolderFactory) footerAdapter;
        RecyclerView dataView = (RecyclerView) findView(R.id.nod_0300_data);
        // There is no notify call, so setAdapter after replacing the list is what makes the rows
        // rebind.
        adapter.data = data.getData();
        dataView.setAdapter(adapter);
    }

    public static class Nod0301Adapter extends RecyclerView.Adapter {
        public List<NOD0301> data;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            Nod0301ItemHolder holder = (Nod0301ItemHolder) viewHolder;
            // All four text views are set on every bind, so a reused row never keeps text from an
            // earlier entry.
            NOD0301 data = this.data.get(position);
            holder.titleView.setText(data.getTitle());
            holder.authorView.setText(data.getAuthor());
            holder.publisherView.setText(data.getPublisher());
            holder.timeView.setText(data.getPubTime());
        }

        @Override
        public int getItemCount() {
            // No cap on row count; a null list shows none.
            return data == null ? 0 : data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = ImageLoader.inflate(parent, R.layout.item_nod_0301, parent, false);
            return new Nod0301ItemHolder(inflate);
        }

        public class Nod0301ItemHolder extends RecyclerView.ViewHolder {
            public final AppCompatTextView titleView;
            public final AppCompatTextView authorView;
            public final AppCompatTextView publisherView;
            public final AppCompatTextView timeView;

            public Nod0301ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Each row holder gets its own ActionClickListener, built with the holder itself
                // and code 8.
                itemView.setOnClickListener(new ActionClickListener(Nod0301ItemHolder.this, 8));
                titleView = itemView.findViewById(R.id.nod_0301_text);
                authorView = itemView.findViewById(R.id.nod_0301_auth);
                publisherView = itemView.findViewById(R.id.nod_0301_pres);
                timeView = itemView.findViewById(R.id.nod_0301_time);
            }
        }
    }

}
