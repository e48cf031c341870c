/*
 * Row whose only behaviour is a detail link that opens the youth card purchase page through the
 * shared CardClickListener.OPEN_YOUTH_CARD instance. Binding changes no views, so the layout's own
 * content is shown as is.
 */
package app.cardpurchase;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0400;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BscAdapter;

public class JournalCardDetailHolder extends BaseViewHolder {

    public JournalCardDetailHolder(View itemView, BscAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.bsc_0400_detail).setOnClickListener(CardClickListener.OPEN_YOUTH_CARD);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BSC0400 data = (BSC0400) item;

        BscAdapter bscAdapter = (BscAdapter) adapter;
    }
}
