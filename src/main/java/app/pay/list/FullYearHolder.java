/*
 * Binds the whole-year purchase row of the prepaid list. Every shown value comes from the
 * adapter's shared PayParams rather than the bound item: the cover path from code, year and term,
 * the title from the year and journal count, and the discounted and struck-through original prices
 * from the journal's price. Selection and text colors follow the dialog's isYearSelected for code
 * plus year. Taps go to the adapter through a listener tagged 14.
 */
package app.pay.list;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPB.PPB0400;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import java.text.DecimalFormat;
import java.util.Locale;

import adapter.FooterAdapter;
import app.ui.list.CommonUtils;
import pay.dialog.PeriodOptionDialog;
import model.ListItem;
import holder.BaseViewHolder;
import app.dialog2.DispatchClickListener;
import pay.adapter.PrepaidAdapter;
import common.ImageUtils;
import util.StringUtil;
import app.util2.HtmlHighlighter;

public class FullYearHolder extends BaseViewHolder {

    public static final int viewType = 0;

    /**
     * Always two decimals with at least one integer digit, so 0.5 shows as 0.50 and 120 as 120.00.
     */
    public DecimalFormat priceFormat = new DecimalFormat("#0.00");

    public FullYearHolder(@NonNull View itemView, PrepaidAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new DispatchClickListener(adapter, 14));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PPB0400 bean = (PPB0400) item;
        PayParams pay = ((PrepaidAdapter) adapter).pay;
        String price, title, cost, cover;

        String code = pay.code;
        String year = pay.year;
        String term = pay.term;

        // A null code gives an empty path, and a null year or term falls back to the code-only
        // cover image. Only with all three set is the per-issue path assembled from code, a slash,
        // code, year, then term and the file suffix.
        cover = (code == null ? "" : (year == null ? ImageUtils.buildImageUrl("http://c61.example/CJFD/big/", code, ".jpg")
                : (term == null ? ImageUtils.buildImageUrl("http://c61.example/CJFD/big/", code, ".jpg")
                : StringUtil.concat(CommonUtils.buildCharString("http://c61.example/CJFD/big/", code, '/', code, year), term, ".jpg"))));

        AppCompatImageView coveImage = findView(R.id.item_ppb_0400_cove);
        AppCompatTextView termView = findView(R.id.item_ppb_0400_term);
        AppCompatTextView coinView = findView(R.id.item_ppb_0400_coin);
        AppCompatTextView costView = findView(R.id.item_ppb_0400_cost);
        // ORing the flag keeps the other paint flags, so binding the same view again is harmless.
        costView.getPaint().setFlags(costView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.setSelected(((PeriodOptionDialog) ((PrepaidAdapter) adapter).callback).isYearSelected(pay.code + pay.year));

        int selected = pay.journal.getCount();
        // For example, year 2021 with a count of 12 gives 2021全年12期.
        title = String.format(Locale.getDefault(), "%s全年%d期", pay.year, selected);
        termView.setText(title);

        price = String.format(Locale.getDefault(), "%s元", pay.journal.getPrice().getYearDisPrice());
        coinView.setText(price);

        cost = String.format(Locale.getDefault(), "%s元", priceFormat.format(Float.valueOf(pay.journal.getPrice().getYearOriPrice())));
        costView.setText(cost);

        // The context this returns is then used to resolve the coin color, which has a different
        // unselected color from the title.
        Context context = ImageUtils.applyTextColor(termView.getContext(), ((PeriodOptionDialog) ((PrepaidAdapter) adapter).callback).isYearSelected(pay.code + pay.year) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.C333333, termView, coinView);
        coinView.setTextColor(HtmlHighlighter.getColor(context, ((PeriodOptionDialog) ((PrepaidAdapter) adapter).callback).isYearSelected(pay.code + pay.year) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.CFC2917));

        Glide.with(coveImage)
                .load(cover)
                .into(coveImage);
    }
}
