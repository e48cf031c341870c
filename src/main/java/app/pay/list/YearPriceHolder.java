/*
 * Binds the whole-year price row, which shows a year's period count, its year price, the average
 * price per period and the struck-through sum of single-period prices. Selection and text colors
 * come from the dialog's isYearSelected for the item's code plus year. The cover image, however,
 * is built from the adapter's PayParams. Taps go to the prepaid adapter through a click dispatcher
 * tagged 22.
 */
package app.pay.list;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPB.PPB0600;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import java.text.DecimalFormat;
import java.util.Locale;

import adapter.FooterAdapter;
import app.ui.list.CommonUtils;
import pay.dialog.PeriodOptionDialog;
import model.ListItem;
import app.recycler.click.ItemClickDispatcher;
import holder.BaseViewHolder;
import pay.adapter.PrepaidAdapter;
import common.ImageUtils;
import util.StringUtil;
import app.util2.HtmlHighlighter;

public class YearPriceHolder extends BaseViewHolder {

    public static final int viewType = 0;

    /**
     * Formats with two decimals and at least one integer digit.
     */
    public DecimalFormat priceFormat = new DecimalFormat("#0.00");

    public YearPriceHolder(@NonNull View itemView, PrepaidAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 22));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PPB0600 bean = (PPB0600) item;
        PrepaidAdapter callerAdapter = (PrepaidAdapter) adapter;

        ConstraintLayout hold = findView(R.id.item_ppb_0600_hold);

        AppCompatImageView cove = findView(R.id.item_ppb_0600_cove);
        AppCompatImageView icon = findView(R.id.item_ppb_0600_icon);

        AppCompatTextView term = findView(R.id.item_ppb_0600_term);
        AppCompatTextView unit = findView(R.id.item_ppb_0600_unit);
        AppCompatTextView coin = findView(R.id.item_ppb_0600_coin);
        AppCompatTextView cost = findView(R.id.item_ppb_0600_cost);
        cost.getPaint().setFlags(cost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String price, title, info, tips, cover;

        // The selection key uses the item's code and year, unlike the cover below, which uses the
        // pay parameters.
        itemView.setSelected(((PeriodOptionDialog) callerAdapter.callback).isYearSelected(bean.getCode() + bean.getYear()));

        final PayParams pay = callerAdapter.pay;

        String code = pay.code;
        String year = pay.year;
        String payTerm = pay.term;

        // A null code gives an empty path, and a null year or term falls back to the code-only
        // cover. Otherwise the path is assembled from code, a slash, code, year, term and the
        // suffix.
        cover = (code == null ? "" : (year == null ? ImageUtils.buildImageUrl("http://c61.example/CJFD/big/", code, ".jpg") : (payTerm == null ? ImageUtils.buildImageUrl("http://c61.example/CJFD/big/", code, ".jpg") : StringUtil.concat(CommonUtils.buildCharString("http://c61.example/CJFD/big/", code, '/', code, year), payTerm, ".jpg"))));
        Glide.with(cove)
                .load(cover)
                .into(cove);

        title = String.format(Locale.getDefault(), "%s全年%d期", bean.getYear(), bean.getRealCount());
        term.setText(title);

        // A year price of 120 over 12 real periods shows 10.00 per period.
        tips = String.format("（单期均价%s元/期）", priceFormat.format(bean.getYearPrice() / bean.getRealCount()));
        unit.setText(tips);

        price = String.format("%s元", bean.getYearPrice());
        coin.setText(price);

        // The single price times the count, for example 15 × 12 gives 180.00, shown struck through
        // as the undiscounted total.
        info = String.format("%s元", priceFormat.format(bean.getPrice() * bean.getRealCount()));
        cost.setText(info);

        // The title and price share the selected color; when unselected, the price uses a color of
        // its own.
        Context context = ImageUtils.applyTextColor(term.getContext(), ((PeriodOptionDialog) callerAdapter.callback).isYearSelected(bean.getCode() + bean.getYear()) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.C333333, term, coin);
        coin.setTextColor(HtmlHighlighter.getColor(context, ((PeriodOptionDialog) callerAdapter.callback).isYearSelected(bean.getCode() + bean.getYear()) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.CFC2917));
    }
}
