/*
 * Youth version of the card packet row, where the BYC0400 item's type picks the notice text and
 * which of four coverage labels show. Unlike the other packet row, it sets no click handlers and
 * has no identify link.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0400;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BycAdapter;

public class YouthCardPacketHolder extends BaseViewHolder {

    public YouthCardPacketHolder(View itemView, BycAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BYC0400 data = (BYC0400) item;

        BycAdapter bycAdapter = (BycAdapter) adapter;

        TextView mJou = (TextView) findView(R.id.byc_0400_jou);
        TextView mCon = (TextView) findView(R.id.byc_0400_con);
        TextView mBos = (TextView) findView(R.id.byc_0400_bos);
        TextView mSuo = (TextView) findView(R.id.byc_0400_suo);
        TextView notice = (TextView) findView(R.id.byc_0400_packet_notice);

        int packetType = data.getType();
        // Types 1 and 2 use youth-specific notices; any other type shares the general cd notice
        // with the other packet row.
        if (1 == packetType) {
            notice.setText(R.string.card_packet_youth_notice_qk);
        } else if (2 == packetType) {
            notice.setText(R.string.card_packet_youth_notice_bs);
        } else {
            notice.setText(R.string.card_packet_notice_cd);
        }

        // Type 2 hides jou and con, type 1 hides bos and suo, and other types show all four.
        mJou.setVisibility(2 == data.getType() ? View.GONE : View.VISIBLE);
        mCon.setVisibility(2 == data.getType() ? View.GONE : View.VISIBLE);
        mBos.setVisibility(1 == data.getType() ? View.GONE : View.VISIBLE);
        mSuo.setVisibility(1 == data.getType() ? View.GONE : View.VISIBLE);
    }
}
