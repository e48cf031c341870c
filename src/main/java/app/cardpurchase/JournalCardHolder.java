/*
 * Binds one BCC0300 journal card offer into a selectable row. The constructor routes clicks on the
 * whole row through a ClickDispatcher with code 5. bind sets the card image by title, fills the
 * price, tip, subdescription, name and description texts, and uses isSelect to switch the row
 * color and the tag icon.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCC.BCC0300;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.lists.BccAdapter;
import app.ui.list.CommonUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;

public class JournalCardHolder extends BaseViewHolder {
    /**
     * This constant is 0, the same value NoticeHolder and ThesisCardHolder declare.
     */
    public static final int viewType = 0;

    public JournalCardHolder(View itemView, BccAdapter adapter) {
        super(itemView);
        // The whole row is clickable, not one child view, and 5 is passed to the dispatcher.
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 5));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        BCC0300 bcc0300 = (BCC0300) data;
        BccAdapter adapter1 = (BccAdapter) adapter;
        ConstraintLayout rootView=findView(R.id.bcc_0300_root_view);
        ImageView tag=findView(R.id.bcc_0300_tag);
        TextView name=findView(R.id.bcc_0300_name);
        TextView detail=findView(R.id.bcc_0300_detail);
        TextView price=findView(R.id.bcc_0300_unit_price);
        TextView numPrice=findView(R.id.bcc_0300_price);
        TextView notice=findView(R.id.bcc_0300_notice);
        ConstraintLayout cardBg=findView(R.id.bcc_0300_card_bg);
        // Titles are matched by exact equality. An unmatched or null title skips all three calls
        // and keeps the card's previous image.
        if ("期刊季卡".equals(bcc0300.getTitle()))
            CommonUtils.applyBackground(cardBg,R.drawable.bg_qk_card_01);
        else if ("期刊年卡".equals(bcc0300.getTitle()))
            CommonUtils.applyBackground(cardBg,R.drawable.bg_qk_card_02);
        else if ("期刊年卡尊享版".equals(bcc0300.getTitle())||"期刊年卡升级版".equals(bcc0300.getTitle()))
            CommonUtils.applyBackground(cardBg,R.drawable.bg_qk_card_03);
        // The price is shown raw through String.valueOf, with no currency sign or rounding added.
        numPrice.setText(String.valueOf(bcc0300.getPrice()));
        price.setText(AppUtils.formatLocale("%s",bcc0300.getTip()));
        // The subdescription is wrapped in parentheses, so "abc" shows as "(abc)".
        notice.setText(AppUtils.formatLocale("(%s)",bcc0300.getSubdescription()));
        name.setText(AppUtils.formatLocale("%s·%s篇",bcc0300.getTitle(),bcc0300.getTotQty()));
        // Selection drives two views together, this row color and the tag icon below, so both must
        // be rebound on every selection change.
        rootView.setBackgroundResource(bcc0300.isSelect()? com.drarorel.base.R.color.CE3F3FF: com.drarorel.base.R.color.CFFFFFF);
        // The total quantity is passed as the text to highlight in color #E9242D inside the
        // description.
        detail.setText(HtmlHighlighter.highlightText(AppUtils.formatLocale("%s",bcc0300.getDescription()),String.valueOf(bcc0300.getTotQty()),"#E9242D"));
        tag.setImageDrawable(ViewUtils.getDrawable(tag.getContext(), bcc0300.isSelect() ? R.drawable.card_select_tag : R.drawable.card_unselect_tag));
    }
}
