/*
 * Shows a single notice line on the VIP page and hides it when there is nothing to say; the holder
 * wires no clicks.
 */
package app.vip3;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OPV.OPV0100;
import app.vip.OpenPaperVipAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import adapter.FooterAdapter;

public class PaperVipNoticeHolder extends BaseViewHolder {

    public PaperVipNoticeHolder(View itemView, OpenPaperVipAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        OPV0100 notice = (OPV0100) item;
        OpenPaperVipAdapter vipAdapter = (OpenPaperVipAdapter) adapter;

        AppCompatTextView txtOpv0100Notice = findView(R.id.opv_0100_notice);
        txtOpv0100Notice.setText(notice.getNotice());
        // TextUtils.isEmpty is true for both null and "", so either one hides the view, and the
        // empty text then takes no space.
        txtOpv0100Notice.setVisibility(TextUtils.isEmpty(notice.getNotice()) ? View.GONE : View.VISIBLE);
    }
}
