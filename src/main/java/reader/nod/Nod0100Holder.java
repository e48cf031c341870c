/*
 * View holder for a NOD0100 node that lists its child NOD0101 entries in a nested vertical
 * RecyclerView. The holder owns one Nod0101Adapter. bind puts the node's list into that adapter
 * and attaches it again, which makes the inner list reload. At most 12 entries are shown, each
 * with a title line and a detail line whose format depends on the entry's type text.
 */
package reader.nod;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0101;

import app.dialog2.ActionClickListener;
import app.nod.NodeViewHolderFactory;
import app.util.AppUtils;
import image.ImageLoader;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

import java.util.List;

@SuppressWarnings("unused")
public class Nod0100Holder extends BaseViewHolder {
    /**
     * One inner adapter per holder, reused across binds; only its data list changes.
     */
    public final Nod0101Adapter adapter = new Nod0101Adapter();

    public Nod0100Holder(View itemView, NodeViewHolderFactory factory) {
        super(itemView);
        RecyclerView dataView = (RecyclerView) findView(R.id.nod_0100_data);
        dataView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
        // on its own.
        dataView.setNestedScrollingEnabled(false);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        NOD0100 data = (NOD0100) item;
        NodeViewHolderFactory factory = (NodeViewHolderFactory) footerAdapter;
        RecyclerView dataView = (RecyclerView) findView(R.id.nod_0100_data);
        // There is no notify call, so calling setAdapter after replacing the list is what makes
        // the inner list reload from the new data.
        adapter.data = data.getData();
        dataView.setAdapter(adapter);
    }

    public static class Nod0101Adapter extends RecyclerView.Adapter {
        public List<NOD0101> data;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            Nod0101ItemHolder holder = (Nod0101ItemHolder) viewHolder;
            NOD0101 data = this.data.get(position);
            holder.titleView.setText(data.getTitle());
            // The checks run in order and use contains, so the first keyword found wins: meeting,
            // then journal, newspaper, master's and doctoral. The fields are separated by two
            // carriage-return characters.
            if (data.getType().contains("会议")) {
                holder.detailView.setText(AppUtils.formatLocale("%s\r\r%s", data.getName(), data.getPeriod()));
            } else if (data.getType().contains("期刊")) {
                holder.detailView.setText(AppUtils.formatLocale("%s\r\r%s", data.getName(), data.getPeriod()));
            } else if (data.getType().contains("报纸")) {
                // Newspapers show the publication time instead of the period.
                holder.detailView.setText(AppUtils.formatLocale("%s\r\r%s", data.getName(), data.getPubTime()));
            } else if (data.getType().contains("硕士")) {
                // Master's and doctoral entries append a thesis label after the period.
                holder.detailView.setText(AppUtils.formatLocale("%s\r\r%s\r\r硕士论文", data.getName(), data.getPeriod()));
            } else if (data.getType().contains("博士")) {
                holder.detailView.setText(AppUtils.formatLocale("%s\r\r%s\r\r博士论文", data.getName(), data.getPeriod()));
            } else {
                // Any other type falls back to the same name-and-period format as meetings and
                // journals.
                holder.detailView.setText(AppUtils.formatLocale("%s\r\r%s", data.getName(), data.getPeriod()));
            }
        }

        @Override
        public int getItemCount() {
            // Caps the list at 12 rows: 20 entries show 12, 5 show 5, and a null list shows none.
            return data == null ? 0 : Math.min(data.size(), 12);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = ImageLoader.inflate(parent, R.layout.item_nod_0101, parent, false);
            return new Nod0101ItemHolder(inflate);
        }

        public class Nod0101ItemHolder extends RecyclerView.ViewHolder {
            public final AppCompatTextView titleView;
            public final AppCompatTextView detailView;

            public Nod0101ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Each row holder gets its own ActionClickListener, built with the holder itself
                // and code 7.
                itemView.setOnClickListener(new ActionClickListener(Nod0101ItemHolder.this, 7));
                titleView = itemView.findViewById(R.id.nod_0101_text);
                detailView = itemView.findViewById(R.id.nod_0101_pres);
            }
        }
    }
}
