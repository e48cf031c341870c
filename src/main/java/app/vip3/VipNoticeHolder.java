/*
 * Shows the notice text of an OSV0100 item in a single text view and hides the view when there is
 * no text.
 */
package app.vip3;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OSV.OSV0100;

import app.vip.OpenSciVipAdapter;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class VipNoticeHolder extends BaseViewHolder {

    public VipNoticeHolder(View itemView, OpenSciVipAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        OSV0100 notice = (OSV0100) item;
        OpenSciVipAdapter vipAdapter = (OpenSciVipAdapter) adapter;
        AppCompatTextView noticeView = findView(R.id.osv_0100_notice);
        noticeView.setText(notice.getNotice());
        // Both null and empty notices hide the view, because TextUtils.isEmpty treats them the
        // same.
        noticeView.setVisibility(TextUtils.isEmpty(notice.getNotice()) ? View.GONE : View.VISIBLE);
    }
}
