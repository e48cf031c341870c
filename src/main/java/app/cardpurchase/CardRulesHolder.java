/*
 * Row that renders the BSC0600 item's rules notice as HTML and passes the parsed text, together
 * with the target TextView, through HangingIndentUtils before showing it.
 */
package app.cardpurchase;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0600;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BscAdapter;
import app.text.HangingIndentUtils;

public class CardRulesHolder extends BaseViewHolder {

    public CardRulesHolder(View itemView, BscAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BSC0600 data = (BSC0600) item;

        BscAdapter bscAdapter = (BscAdapter) adapter;

        TextView mContent = (TextView) findView(R.id.bsc_0600_content);
        // The HTML is parsed first, so the indent helper receives styled text rather than raw
        // tags.
        mContent.setText(HangingIndentUtils.applyHangingIndent(mContent, Html.fromHtml(data.getNotice())));
    }
}
