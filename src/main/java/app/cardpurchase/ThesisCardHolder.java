/*
 * Binds one BCC0400 thesis card offer into a selectable row, in the same way as the journal row.
 * Row clicks go through a ClickDispatcher with code 6. bind picks the card image by exact title,
 * fills the price, tip, subdescription, name and description, and switches the row color and tag
 * icon by isSelect.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCC.BCC0400;

import adapter.FooterAdapter;
import app.lists.BccAdapter;
import app.ui.click.ClickDispatcher;
import app.ui.list.CommonUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;

public class ThesisCardHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public ThesisCardHolder(View itemView, BccAdapter adapter) {
        super(itemView);
        // This ClickDispatcher comes from app.ui.click and gets 6, while the journal row uses the
        // app.audio.callbacks class with 5.
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 6));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        BCC0400 bcc0400 = (BCC0400) data;
        BccAdapter adapter1 = (BccAdapter) adapter;
        ConstraintLayout rootView=findView(R.id.bcc_0400_root_view);
        ImageView tag=findView(R.id.bcc_0400_tag);
        TextView name=findView(R.id.bcc_0400_name);
        TextView detail=findView(R.id.bcc_0400_detail);
        TextView price=findView(R.id.bcc_0400_unit_price);
        TextView numPrice=findView(R.id.bcc_0400_price);
        TextView notice=findView(R.id.bcc_0400_notice);
        ConstraintLayout cardBg=findView(R.id.bcc_0400_card_bg);
        // Titles are matched by exact equality. An unmatched or null title leaves the previous
        // card image in place.
        if ("博硕季卡".equals(bcc0400.getTitle()))
            CommonUtils.applyBackground(cardBg,R.drawable.bg_bs_card_01);
        else if ("博硕年卡".equals(bcc0400.getTitle()))
            CommonUtils.applyBackground(cardBg,R.drawable.bg_bs_card_02);
        else if ("博硕年卡尊享版".equals(bcc0400.getTitle())||"博硕年卡升级版".equals(bcc0400.getTitle()))
            CommonUtils.applyBackground(cardBg,R.drawable.bg_bs_card_03);
        // The price is shown as String.valueOf gives it.
        numPrice.setText(String.valueOf(bcc0400.getPrice()));
        price.setText(AppUtils.formatLocale("%s",bcc0400.getTip()));
        // The subdescription is wrapped in parentheses, so "abc" shows as "(abc)".
        notice.setText(AppUtils.formatLocale("(%s)",bcc0400.getSubdescription()));
        name.setText(AppUtils.formatLocale("%s·%s篇",bcc0400.getTitle(),bcc0400.getTotQty()));
        // The selected row color here is CFFECE5, not the CE3F3FF the journal row uses. Unselected
        // rows are white in both.
        rootView.setBackgroundResource(bcc0400.isSelect()? com.drarorel.base.R.color.CFFECE5: com.drarorel.base.R.color.CFFFFFF);
        // The total quantity is passed as the text to highlight in color #E9242D inside the
        // description.
        detail.setText(HtmlHighlighter.highlightText(AppUtils.formatLocale("%s",bcc0400.getDescription()),String.valueOf(bcc0400.getTotQty()),"#E9242D"));
        // The tag icon tracks the same isSelect flag as the row color above.
        tag.setImageDrawable(ViewUtils.getDrawable(tag.getContext(), bcc0400.isSelect() ? R.drawable.card_select_tag : R.drawable.card_unselect_tag));

    }
}
