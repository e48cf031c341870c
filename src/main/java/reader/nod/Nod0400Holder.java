/*
 * View holder for a NOD0400 node. The constructor attaches the shared PAYMENT menu listener to the
 * next view and the details action to the other view. bind reads nothing from the item and changes
 * no views, so the card looks the same for every item.
 */
package reader.nod;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0400;

import app.audio.callbacks.ClickActionListener;
import app.nod.NodeViewHolderFactory;
import app.ui.MenuClickListener;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

@SuppressWarnings("unused")
public class Nod0400Holder extends BaseViewHolder {
    @SuppressWarnings("unused")
    public static final int TYPE_DEFAULT = 0;

    public Nod0400Holder(View itemView, NodeViewHolderFactory factory) {
        super(itemView);
        LinearLayoutCompat nextView = (LinearLayoutCompat) findView(R.id.nod_0400_next);
        nextView.setOnClickListener(MenuClickListener.PAYMENT);
        LinearLayoutCompat viewView = (LinearLayoutCompat) findView(R.id.nod_0400_view);
        viewView.setOnClickListener(ClickActionListener.detailsAction);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        // These casts still throw if the holder is bound to another item or adapter type.
        NOD0400 data = (NOD0400) item;
        NodeViewHolderFactory factory = (NodeViewHolderFactory) footerAdapter;

    }

}
