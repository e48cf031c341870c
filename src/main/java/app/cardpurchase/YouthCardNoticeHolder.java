/*
 * Youth card notice row whose notice view dispatches to the BycAdapter through ClickDispatcher
 * with code 7. bind reads no fields from the BYC0100 item, so the layout's own content is shown
 * unchanged.
 */
package app.cardpurchase;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0100;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BycAdapter;

public class YouthCardNoticeHolder extends BaseViewHolder {

    public YouthCardNoticeHolder(View itemView, BycAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.byc_0100_notice).setOnClickListener(new ClickDispatcher(this, adapter, 7));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BYC0100 data = (BYC0100) item;

        BycAdapter bycAdapter = (BycAdapter) adapter;

    }
}
