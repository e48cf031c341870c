/*
 * Youth reading card option row for BYC0200 items. It shows a background chosen among four exact
 * titles, the current price, a struck-through original price, a name with the count, a highlighted
 * description, and a row colour and tag that follow the selected flag. A tap reaches the adapter
 * through ClickDispatcher with code 7; this is the app.ui.click class, not the app.audio.callbacks
 * one used by other rows.
 */
package app.cardpurchase;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0200;

import adapter.FooterAdapter;
import app.ui.click.ClickDispatcher;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BycAdapter;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

public class YouthReadingCardHolder extends BaseViewHolder {

    public YouthReadingCardHolder(View itemView, BycAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 7));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BYC0200 data = (BYC0200) item;

        BycAdapter bycAdapter = (BycAdapter) adapter;

        ConstraintLayout mParent = (ConstraintLayout) findView(R.id.byc_0200_root_view);
        TextView mName = (TextView) findView(R.id.byc_0200_name);
        TextView mDetail = (TextView) findView(R.id.byc_0200_detail);
        ImageView mIcon = (ImageView) findView(R.id.byc_0200_tag);
        TextView mPrice = (TextView) findView(R.id.byc_0200_price);
        TextView mOPrice = (TextView) findView(R.id.byc_0200_original_price);
        ConstraintLayout mCardBg = (ConstraintLayout) findView(R.id.byc_0200_card_bg);

        // Only these four exact titles change the background; other titles keep whatever a
        // recycled row last showed.
        if ("畅读季卡".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_cd_card_01);
        } else if ("畅读年卡".equals(data.getTitle())){
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_cd_card_02);
        } else if ("畅读年卡尊享版".equals(data.getTitle()) ||
            "畅读年卡升级版".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_cd_card_03);
        }

        mPrice.setText(AppUtils.formatLocale("%s", data.getPrice()));
        // The original price gets the ￥ sign while the current price does not; for example, 98
        // shows as ￥98.
        mOPrice.setText(AppUtils.formatLocale("￥%s", data.getOprice()));
        // setFlags overwrites all paint flags, so anti-aliasing is set again alongside
        // strike-through.
        mOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mName.setText(AppUtils.formatLocale("%s·%s篇", data.getTitle(), data.getTotQty()));
        mParent.setBackgroundResource(data.isSelect() ? com.drarorel.base.R.color.CF4F4F4 : com.drarorel.base.R.color.CFFFFFF);
        // The highlighter marks the article count in #E9242D within the description text.
        mDetail.setText(HtmlHighlighter.highlightText(AppUtils.formatLocale("%s", data.getDescription()), String.valueOf(data.getTotQty()), "#E9242D"));
        mIcon.setImageDrawable(ViewUtils.getDrawable(mIcon.getContext(), data.isSelect() ? R.drawable.card_select_tag : R.drawable.card_unselect_tag));
    }
}
