/*
 * Binds an ONV0101 item in the NormVipRecordAdapter list: it puts the notice text in its view and
 * collapses the notice container whenever that text is empty or null.
 */
package app.vip3;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0101;

import holder.BaseViewHolder;
import app.vip.NormVipRecordAdapter;
import adapter.FooterAdapter;
import model.ListItem;

public class NoticeTypeOneHolder extends BaseViewHolder {
    public NoticeTypeOneHolder(View view, NormVipRecordAdapter normVipRecordAdapter) {
        super(view);
    }

    @Override // app.holder.BaseViewHolder
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        ONV0101 onv0101 = (ONV0101) listItem;
        NormVipRecordAdapter normVipRecordAdapter = (NormVipRecordAdapter) footerAdapter;
        TextView textView = (AppCompatTextView) findView(R.id.onv_0101_notice);
        ViewGroup viewGroup = (LinearLayoutCompat) findView(R.id.onv_0101_notice_root);
        textView.setText(onv0101.getNotice());
        // View.GONE (8) is used rather than INVISIBLE, so an empty notice takes no space. A null
        // notice also counts as empty, and the text view receives it before the container is
        // hidden.
        viewGroup.setVisibility(TextUtils.isEmpty(onv0101.getNotice()) ? 8 : 0);
    }
}
