/*
 * View holder for a NOD0200 node that lists its NOD0201 entries in a nested vertical RecyclerView.
 * Each row shows the title joined to its volume, and the publisher. The "more" view is given the
 * shared SHARE click listener once, at construction. bind puts the node's list into the holder's
 * single Nod0201Adapter and attaches it again, so the inner list reloads on every bind.
 */
package reader.nod;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0201;

import app.dialog2.DispatchClickListener;
import app.nod.NodeViewHolderFactory;
import app.ui.MenuClickListener;
import app.util.AppUtils;
import image.ImageLoader;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

import java.util.List;

@SuppressWarnings("unused")
public class Nod0200Holder extends BaseViewHolder {
    @SuppressWarnings("unused")
    public static final int TYPE_DEFAULT = 0;
    public final Nod0201Adapter adapter;

    public Nod0200Holder(View itemView, NodeViewHolderFactory factory) {
        super(itemView);
        // Set once in the constructor; bind never touches this view.
        findView(R.id.nod_0200_more).setOnClickListener(MenuClickListener.SHARE);
        // Created once per holder and reused; later binds only replace its data.
        adapter = new Nod0201Adapter();
        RecyclerView dataView = (RecyclerView) findView(R.id.nod_0200_data);
        dataView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
        // on its own.
        dataView.setNestedScrollingEnabled(false);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        NOD0200 data = (NOD0200) item;
        NodeViewHolderFactory factory = (NodeViewHolderFactory) footerAdapter;
        RecyclerView dataView = (RecyclerView) findView(R.id.nod_0200_data);
        // There is no notify call, so setAdapter after replacing the list is what makes the rows
        // rebind.
        adapter.data = data.getData();
        dataView.setAdapter(adapter);
    }

    public static class Nod0201Adapter extends RecyclerView.Adapter {
        public List<NOD0201> data;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            Nod0201ItemHolder holder = (Nod0201ItemHolder) viewHolder;
            NOD0201 data = this.data.get(position);
            // Title and volume are joined with no separator: title "X" with volume "2" shows "X2".
            holder.titleView.setText(AppUtils.formatLocale("%s%s", data.getTitle(), data.getTitleVol()));
            holder.publisherView.setText(data.getPublisher());
        }

        @Override
        public int getItemCount() {
            // Unlike Nod0101Adapter there is no cap; every entry gets a row, and a null list shows
            // none.
            return data == null ? 0 : data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = ImageLoader.inflate(parent, R.layout.item_nod_0201, parent, false);
            return new Nod0201ItemHolder(inflate);
        }

        public class Nod0201ItemHolder extends RecyclerView.ViewHolder {
            public final AppCompatTextView titleView;
            public final AppCompatTextView publisherView;

            public Nod0201ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Each row holder gets its own DispatchClickListener, built with the holder itself
                // and code 9.
                itemView.setOnClickListener(new DispatchClickListener(Nod0201ItemHolder.this, 9));
                titleView = itemView.findViewById(R.id.nod_0201_text);
                publisherView = itemView.findViewById(R.id.nod_0201_pres);
            }
        }
    }

}
