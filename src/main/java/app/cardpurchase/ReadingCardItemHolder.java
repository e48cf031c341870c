/*
 * Selectable option row for BSC0200 items, a simpler form of the journal card row: it has no tip
 * line and recognises only four background titles. A tap reaches the adapter through
 * ItemClickListener with code 6. The item's selected flag picks both the row colour (CF4F4F4 when
 * selected, CFFFFFF otherwise) and the selected or unselected tag icon.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0200;

import adapter.FooterAdapter;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import model.ListItem;
import audio.dialog.ItemClickListener;
import app.lists.BscAdapter;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

public class ReadingCardItemHolder extends BaseViewHolder {

    public ReadingCardItemHolder(View itemView, BscAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 6));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BSC0200 data = (BSC0200) item;

        BscAdapter bscAdapter = (BscAdapter) adapter;

        ConstraintLayout mParent = (ConstraintLayout) findView(R.id.bsc_0200_root_view);
        ImageView mIcon = (ImageView) findView(R.id.bsc_0200_tag);
        TextView mName = (TextView) findView(R.id.bsc_0200_name);
        TextView mDetail = (TextView) findView(R.id.bsc_0200_detail);
        TextView mPrice = (TextView) findView(R.id.bsc_0200_price);
        ConstraintLayout mCardBg = (ConstraintLayout) findView(R.id.bsc_0200_card_bg);

        // Only these exact titles change the background; any other title leaves the previous image
        // in place on a recycled row.
        if ("畅读季卡".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_cd_card_01);
        } else if ("畅读年卡".equals(data.getTitle())){
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_cd_card_02);
        } else if ("畅读年卡尊享版".equals(data.getTitle()) ||
            "畅读年卡升级版".equals(data.getTitle())) {
            CommonUtils.applyBackground(mCardBg, R.drawable.bg_cd_card_03);
        }

        // The price is shown through String.valueOf, with no currency sign added.
        mPrice.setText(String.valueOf(data.getPrice()));
        mName.setText(AppUtils.formatLocale("%s·%s篇", data.getTitle(), data.getTotQty()));
        mParent.setBackgroundResource(data.isSelect() ? com.drarorel.base.R.color.CF4F4F4 : com.drarorel.base.R.color.CFFFFFF);
        // The count given to the highlighter is the same value shown in the name line above.
        mDetail.setText(HtmlHighlighter.highlightText(AppUtils.formatLocale("%s", data.getDescription()), String.valueOf(data.getTotQty()), "#E9242D"));
        mIcon.setImageDrawable(ViewUtils.getDrawable(mIcon.getContext(), data.isSelect() ? R.drawable.card_select_tag : R.drawable.card_unselect_tag));
    }
}
