/*
 * Selectable youth journal card row for BYC0300 items. It binds like the journal card row:
 * title-matched background, tip, name with article count, highlighted description, and a row
 * colour and tag that follow the selected flag. It adds a struck-through original price beside the
 * current one, and a tap reaches the adapter through ItemClickDispatcher with code 5.
 */
package app.cardpurchase;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0300;

import adapter.FooterAdapter;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BycAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

public class YouthJournalCardHolder extends BaseViewHolder {

    public YouthJournalCardHolder(View itemView, BycAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BYC0300 data = (BYC0300) item;

        BycAdapter bycAdapter = (BycAdapter) adapter;

        ConstraintLayout mParent = (ConstraintLayout) findView(R.id.byc_0300_root_view);
        TextView mName = (TextView) findView(R.id.byc_0300_name);
        TextView mPrice = (TextView) findView(R.id.byc_0300_price);
        TextView mDetail = (TextView) findView(R.id.byc_0300_detail);
        ImageView mIcon = (ImageView) findView(R.id.byc_0300_tag);
        TextView mUnitPrice = (TextView) findView(R.id.byc_0300_unit_price);
        TextView mOPrice = (TextView) findView(R.id.byc_0300_original_price);
        ConstraintLayout mCardBg = (ConstraintLayout) findView(R.id.byc_0300_card_bg);

        // Titles must match exactly; any other title keeps the background from the previous bind.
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

        mPrice.setText(AppUtils.formatLocale("%s", data.getPrice()));
        mUnitPrice.setText(AppUtils.formatLocale("%s", data.getTip()));
        // The original price gets the ￥ sign, so 198 shows as ￥198, while the current price
        // carries no sign.
        mOPrice.setText(AppUtils.formatLocale("￥%s", data.getOprice()));
        // setFlags replaces every paint flag with just these two, which is why ANTI_ALIAS_FLAG is
        // listed alongside strike-through; leaving it out would drop smoothing on this text.
        mOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The name reads as title·count篇; for example, 博硕年卡 with 200 gives 博硕年卡·200篇.
        mName.setText(AppUtils.formatLocale("%s·%s篇", data.getTitle(), data.getTotQty()));
        // Selected rows use the CF4F4F4 colour and unselected ones CFFFFFF. The tag icon below
        // follows the same flag, so both change together when the row is bound again.
        mParent.setBackgroundResource(data.isSelect() ? com.drarorel.base.R.color.CF4F4F4 : com.drarorel.base.R.color.CFFFFFF);
        mDetail.setText(HtmlHighlighter.highlightText(AppUtils.formatLocale("%s", data.getDescription()), String.valueOf(data.getTotQty()), "#E9242D"));
        mIcon.setImageDrawable(ViewUtils.getDrawable(mIcon.getContext(), data.isSelect() ? R.drawable.card_select_tag : R.drawable.card_unselect_tag));
    }
}
