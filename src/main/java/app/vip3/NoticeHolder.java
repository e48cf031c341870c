/*
 * Binds an ONV0100 item in the NormVipFirstAdapter list: it shows the notice text and hides the
 * whole notice container when that text is empty or null.
 */
package app.vip3;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0100;

import holder.BaseViewHolder;
import app.vip.NormVipFirstAdapter;
import adapter.FooterAdapter;
import model.ListItem;

public class NoticeHolder extends BaseViewHolder {
    public NoticeHolder(View view, NormVipFirstAdapter normVipFirstAdapter) {
        super(view);
    }

    @Override // app.holder.BaseViewHolder
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        ONV0100 onv0100 = (ONV0100) listItem;
        NormVipFirstAdapter normVipFirstAdapter = (NormVipFirstAdapter) footerAdapter;
        TextView textView = (AppCompatTextView) findView(R.id.onv_0100_notice);
        ViewGroup viewGroup = (LinearLayoutCompat) findView(R.id.onv_0100_notice_root);
        textView.setText(onv0100.getNotice());
        // The values 8 and 0 are View.GONE and View.VISIBLE. GONE also frees the layout space, so
        // a blank notice leaves no gap. TextUtils.isEmpty treats null and "" alike, so both hide
        // the container.
        viewGroup.setVisibility(TextUtils.isEmpty(onv0100.getNotice()) ? 8 : 0);
    }
}
