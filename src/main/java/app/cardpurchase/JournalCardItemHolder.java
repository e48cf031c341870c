/*
 * Selectable card option row for BSC0300 items in the BscAdapter list. Tapping the row reaches the
 * adapter through ClickDispatcher with code 6. bind then paints the row from the item: a
 * background image chosen by exact title, the price, the tip, a name with the article count, and a
 * description with that count highlighted. The selected flag drives both the row colour and the
 * tag icon, so a change of selection shows only after the row is bound again.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0300;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BscAdapter;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

public class JournalCardItemHolder extends BaseViewHolder {

    public JournalCardItemHolder(View itemView, BscAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 6));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BSC0300 data = (BSC0300) item;

        BscAdapter bscAdapter = (BscAdapter) adapter;

        ConstraintLayout mParent = (ConstraintLayout) findView(R.id.bsc_0300_root_view);
        ImageView mIcon = (ImageView) findView(R.id.bsc_0300_tag);
        TextView mName = (TextView) findView(R.id.bsc_0300_name);
        TextView mDetail = (TextView) findView(R.id.bsc_0300_detail);
        TextView mUnitPrice = (TextView) findView(R.id.bsc_0300_unit_price);
        TextView mPrice = (TextView) findView(R.id.bsc_0300_price);
        ConstraintLayout mCardBg = (ConstraintLayout) findView(R.id.bsc_0300_card_bg);

        // Titles are matched exactly, and the 尊享版 and 升级版 variants share the third image of their
        // series. A title that matches none leaves the background untouched, so a recycled row
        // keeps whatever it had before.
        if ("期刊季卡".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_qk_card_01);
        } else if ("期刊年卡".equals(data.getTitle())){
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_qk_card_02);
        } else if ("期刊年卡尊享版".equals(data.getTitle()) ||
            "期刊年卡升级版".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_qk_card_03);
        } else if ("博硕季卡".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_bs_card_01);
        } else if ("博硕年卡".equals(data.getTitle())){
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_bs_card_02);
        } else if ("博硕年卡尊享版".equals(data.getTitle()) ||
            "博硕年卡升级版".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_bs_card_03);
        }

        mPrice.setText(String.valueOf(data.getPrice()));
        mUnitPrice.setText(AppUtils.formatLocale("%s", data.getTip()));
        // The name reads as title·count篇; for example, title 期刊年卡 with count 300 gives 期刊年卡·300篇.
        mName.setText(AppUtils.formatLocale("%s·%s篇", data.getTitle(), data.getTotQty()));
        mParent.setBackgroundResource(data.isSelect() ? com.drarorel.base.R.color.CF4F4F4 : com.drarorel.base.R.color.CFFFFFF);
        // The article count is also the text HtmlHighlighter marks in #E9242D, so a description
        // mentioning 300 shows that number in red.
        mDetail.setText(HtmlHighlighter.highlightText(AppUtils.formatLocale("%s", data.getDescription()), String.valueOf(data.getTotQty()), "#E9242D"));
        mIcon.setImageDrawable(ViewUtils.getDrawable(mIcon.getContext(), data.isSelect() ? R.drawable.card_select_tag : R.drawable.card_unselect_tag));
    }
}
