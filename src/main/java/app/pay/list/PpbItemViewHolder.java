/*
 * Binds one period row in the prepaid period picker. The row shows a cover image, a year-and-term
 * label and the original term price, and is highlighted when the picker dialog reports the period
 * as selected. The cover, label, price and selection key are all read from the adapter's shared
 * PayParams. Clicks go to ActionClickListener with code 11.
 */
package app.pay.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPB.PPB0100;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import adapter.FooterAdapter;
import app.dialog2.ActionClickListener;
import app.ui.list.CommonUtils;
import app.util2.HtmlHighlighter;
import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import model.ListItem;
import pay.adapter.PrepaidAdapter;
import pay.dialog.PeriodOptionDialog;

@SuppressLint("NotifyDataSetChanged")
public class PpbItemViewHolder extends BaseViewHolder {

    public PpbItemViewHolder(View itemView, PrepaidAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ActionClickListener(adapter, 11));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PPB0100 period = (PPB0100) item;
        PrepaidAdapter prepaidAdapter = (PrepaidAdapter) adapter;
        PayParams payParams = prepaidAdapter.pay;
        String code = payParams.code;
        String year = payParams.year;
        String term = payParams.term;
        // cover path is built from journal code, year and term when all are known
        String coverPath = "";
        // With no code, the cover path stays empty. With a code but no year or term, it is built
        // by buildImageUrl from the prefix, the code and .jpg. With all three, it is built from
        // the prefix, code, a slash, code and year, then the term and .jpg are appended.
        if (null == code) coverPath = "";
        else if (null == year) coverPath = ImageUtils.buildImageUrl("http://journals.example/big/", code, ".jpg");
        else if (null == term) coverPath = ImageUtils.buildImageUrl("http://journals.example/big/", code, ".jpg");
        else {
            coverPath = CommonUtils.buildCharString("http://journals.example/big/", code, '/', code, year).toString();
            coverPath = StringUtil.concat(coverPath, term, ".jpg");
        }
        AppCompatImageView mCoverView = (AppCompatImageView) findView(R.id.item_ppb_0100_cove);
        AppCompatTextView mTermView = (AppCompatTextView) findView(R.id.item_ppb_0100_term);
        AppCompatTextView mCoinView = (AppCompatTextView) findView(R.id.item_ppb_0100_coin);

        // Java string concatenation turns null parts into the text null. For example, code X with
        // year and term null gives Xnullnull.
        String keyid = payParams.code + payParams.year + payParams.term;
        // The selected state drives both the row's selected look and the text colours below.
        itemView.setSelected(((PeriodOptionDialog) prepaidAdapter.callback).isPeriodSelected(keyid));

        Glide.with(mCoverView).load(coverPath).into(mCoverView);

        // Shows year Y and term T as Y年T期; a null part appears as null.
        mTermView.setText(String.format("%s年%s期", payParams.year, payParams.term));
        // payParams.journal and its price must be non-null, or this line throws.
        mCoinView.setText(String.format("%s元", payParams.journal.getPrice().getTermOriPrice()));

        // A selected period uses the same colour resource for both term and coin. applyTextColor
        // applies the chosen colour to both views and returns a Context, which is then used to
        // resolve the coin colour.
        int temp = ((PeriodOptionDialog) prepaidAdapter.callback).isPeriodSelected(keyid) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.C333333;
        Context target = ImageUtils.applyTextColor(mTermView.getContext(), temp, mTermView, mCoinView);
        // The coin view is recoloured after applyTextColor. So an unselected row ends with the
        // term in C333333 and the coin in CFC2917, while a selected row has both in C00B51D.
        int coinColor = ((PeriodOptionDialog) prepaidAdapter.callback).isPeriodSelected(keyid) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.CFC2917;
        mCoinView.setTextColor(HtmlHighlighter.getColor(target, coinColor));
    }
}
