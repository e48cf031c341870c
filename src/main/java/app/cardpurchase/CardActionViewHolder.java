/*
 * Wires the three tappable areas of a card-purchase action row to their click handlers. All wiring
 * happens once in the constructor, and binding a row leaves the handlers unchanged.
 */
package app.cardpurchase;

import android.view.View;

import app.lists.CbgAdapter;
import app.detail2.MallEntryClickListener;
import app.detail2.NavClickListener;
import model.ListItem;
import app.ui.MenuClickListener;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CBG.CBG0100;

public class CardActionViewHolder extends BaseViewHolder {
    public final static int viewType = 0;

    public CardActionViewHolder(View itemView, CbgAdapter adapter) {
        super(itemView);

        itemView.findViewById(R.id.cbg_0100_left)
                .setOnClickListener(MenuClickListener.CARD_DOWNLOAD);

        itemView.findViewById(R.id.cbg_0100_middle)
                .setOnClickListener(new NavClickListener(itemView, 1));

        itemView.findViewById(R.id.cbg_0100_right)
                .setOnClickListener(new MallEntryClickListener(itemView, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        // The casts require a CBG0100 item and a CbgAdapter, or a ClassCastException is thrown. No
        // view is updated from the item.
        final CBG0100 cbg = (CBG0100) item;
        final CbgAdapter cbgAdapter = (CbgAdapter) adapter;
    }
}
