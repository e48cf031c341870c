/*
 * Row that only wires its notice view to the adapter, through ItemClickDispatcher with code 4.
 * bind shows nothing from the BSC0100 item, so the user sees the layout's fixed content.
 */
package app.cardpurchase;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0100;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BscAdapter;
import app.recycler.click.ItemClickDispatcher;

public class ReadingCardNoticeHolder extends BaseViewHolder {

    public ReadingCardNoticeHolder(View itemView, BscAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.bsc_0100_notice).setOnClickListener(new ItemClickDispatcher(this, adapter, 4));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BSC0100 data = (BSC0100) item;

        BscAdapter bscAdapter = (BscAdapter) adapter;
    }
}
