/*
 * Row that shows which content groups a card packet covers, driven by the item's type code. The
 * type picks the notice text and hides the labels that don't apply, and an identify link shows
 * only while the item is not identified. Tapping the entity layout dispatches action code 4
 * through the item view; the identify link uses MenuClickListener.SEASON_CARD.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0500;

import adapter.FooterAdapter;
import app.dialog2.ActionClickListener;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BscAdapter;
import app.ui.MenuClickListener;

public class CardPacketHolder extends BaseViewHolder {

    public CardPacketHolder(View itemView, BscAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.bsc_0500_entity_layout).setOnClickListener(new ActionClickListener(itemView, 4));
        itemView.findViewById(R.id.bsc_0500_identify).setOnClickListener(MenuClickListener.SEASON_CARD);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BSC0500 data = (BSC0500) item;

        BscAdapter bscAdapter = (BscAdapter) adapter;

        TextView mJou = (TextView) findView(R.id.bsc_0500_jou);
        TextView mCon = (TextView) findView(R.id.bsc_0500_con);
        TextView mBos = (TextView) findView(R.id.bsc_0500_bos);
        TextView mSuo = (TextView) findView(R.id.bsc_0500_suo);
        TextView mIden = (TextView) findView(R.id.bsc_0500_identify);
        TextView notice = (TextView) findView(R.id.bsc_0500_packet_notice);

        int packetType = data.getType();
        // Types 1 and 2 get their own notices; any other value, 0 included, falls back to the cd
        // notice.
        if (1 == packetType) {
            notice.setText(R.string.card_packet_notice_qk);
        } else if (2 == packetType) {
            notice.setText(R.string.card_packet_notice_bs);
        } else {
            notice.setText(R.string.card_packet_notice_cd);
        }

        // Type 2 hides jou and con, type 1 hides bos and suo, and any other type shows all four.
        mJou.setVisibility(2 == data.getType() ? View.GONE : View.VISIBLE);
        mCon.setVisibility(2 == data.getType() ? View.GONE : View.VISIBLE);
        mBos.setVisibility(1 == data.getType() ? View.GONE : View.VISIBLE);
        mSuo.setVisibility(1 == data.getType() ? View.GONE : View.VISIBLE);
        mIden.setVisibility(!data.isIdentify() ? View.VISIBLE : View.GONE);
    }
}
