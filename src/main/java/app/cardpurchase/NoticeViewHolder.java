/*
 * Shows a notice row: the item's notice HTML is parsed and given a hanging indent before display.
 * No click handling is attached.
 */
package app.cardpurchase;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.lists.BycAdapter;
import model.ListItem;
import app.text.HangingIndentUtils;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0500;

public class NoticeViewHolder extends BaseViewHolder {
    public NoticeViewHolder(View itemView, BycAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        final BYC0500 byc = (BYC0500) item;
        final BycAdapter bycAdapter = (BycAdapter) adapter;

        final TextView contentView = (TextView) findView(R.id.byc_0500_content);
        // applyHangingIndent receives the TextView along with the parsed text, and its result, not
        // the raw Spanned, is what gets displayed.
        contentView.setText(HangingIndentUtils.applyHangingIndent(contentView, Html.fromHtml(byc.getNotice())));
    }
}
