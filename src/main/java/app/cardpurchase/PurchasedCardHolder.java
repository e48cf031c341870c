/*
 * Binds one BCL0100 purchased-card order into a card tile. The full name fills one label. A
 * contains match against six card kinds then sets a short label, a text color and a background
 * chosen by isValid. The order time and service period are set by formatDate, which reformats a
 * "yyyy-MM-dd HH:mm:ss" string or returns it unchanged on failure. setCardTextColor gives the card
 * name and the count the same color.
 */
package app.cardpurchase;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCL.BCL0100;

import adapter.FooterAdapter;
import app.lists.BclAdapter;
import app.util2.DateUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;

public class PurchasedCardHolder extends BaseViewHolder {
    public PurchasedCardHolder(View itemView, BclAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        BCL0100 bclOrderItem = (BCL0100) data;
        BclAdapter adapter1 = (BclAdapter) adapter;
        TextView cardNum = findView(R.id.bcl_0100_card_num);
        TextView cardType = findView(R.id.bcl_0100_card_type);
        TextView cardName = findView(R.id.bcl_0100_card_name);
        TextView cardOrderTime = findView(R.id.bcl_0100_card_order_time);
        ConstraintLayout cardLayout = findView(R.id.bcl_0100_card_layout);
        TextView cardServerTime = findView(R.id.bcl_0100_card_service_time);
        // The full name goes into cardType; cardName below receives only the short kind label.
        cardType.setText(bclOrderItem.getName());
        // A null name skips all styling, so the short label, colors and background keep their
        // previous values.
        if (bclOrderItem.getName() != null) {

            // These are substring checks in order, and the first match wins. For example, a name
            // containing 期刊年卡尊享版 lands in the 期刊年卡 branch.
            if (bclOrderItem.getName().contains("期刊季卡")) {
                cardName.setText("期刊季卡");
                setCardTextColor(cardName, cardNum, com.drarorel.base.R.color.CFFFFFF);
                // Valid journal cards get bg_card_jou_y. Invalid ones get bg_card_bos_n, the same
                // image the thesis branches use when invalid.
                cardLayout.setBackground(ViewUtils.getDrawable(cardLayout.getContext(), bclOrderItem.isValid() ? R.drawable.bg_card_jou_y : R.drawable.bg_card_bos_n));
            } else if (bclOrderItem.getName().contains("期刊年卡")) {
                cardName.setText("期刊年卡");
                setCardTextColor(cardName, cardNum, com.drarorel.base.R.color.CFFFFFF);
                cardLayout.setBackground(ViewUtils.getDrawable(cardLayout.getContext(), bclOrderItem.isValid() ? R.drawable.bg_card_jou_y : R.drawable.bg_card_bos_n));
            } else if (bclOrderItem.getName().contains("博硕季卡")) {
                cardName.setText("博硕季卡");
                setCardTextColor(cardName, cardNum, com.drarorel.base.R.color.CFFFFFF);
                cardLayout.setBackground(ViewUtils.getDrawable(cardLayout.getContext(), bclOrderItem.isValid() ? R.drawable.bg_card_bos_y : R.drawable.bg_card_bos_n));
            } else if (bclOrderItem.getName().contains("博硕年卡")) {
                cardName.setText("博硕年卡");
                setCardTextColor(cardName, cardNum, com.drarorel.base.R.color.CFFFFFF);
                cardLayout.setBackground(ViewUtils.getDrawable(cardLayout.getContext(), bclOrderItem.isValid() ? R.drawable.bg_card_bos_y : R.drawable.bg_card_bos_n));
            } else if (bclOrderItem.getName().contains("畅读季卡")) {
                cardName.setText("畅读季卡");
                // Only the 畅读 kinds change text color with validity: CA1500F when valid, white
                // when not. Every other kind is always white.
                setCardTextColor(cardName, cardNum, bclOrderItem.isValid() ? com.drarorel.base.R.color.CA1500F : com.drarorel.base.R.color.CFFFFFF);
                cardLayout.setBackground(ViewUtils.getDrawable(cardLayout.getContext(), bclOrderItem.isValid() ? R.drawable.bg_card_cdu_y : R.drawable.bg_card_cdu_n));
            } else if (bclOrderItem.getName().contains("畅读年卡")){
                cardName.setText("畅读年卡");
                setCardTextColor(cardName, cardNum, bclOrderItem.isValid() ? com.drarorel.base.R.color.CA1500F : com.drarorel.base.R.color.CFFFFFF);
                cardLayout.setBackground(ViewUtils.getDrawable(cardLayout.getContext(), bclOrderItem.isValid() ? R.drawable.bg_card_cdu_y : R.drawable.bg_card_cdu_n));
            }
        }
        // The order time keeps hours and minutes; the service period below shows only the day.
        cardOrderTime.setText(formatDate(bclOrderItem.getOrderdate(), "yyyy年MM月dd日HH:mm"));
        // The unit 篇 is wrapped in a small tag, so a total of 30 renders as "30" at normal size
        // followed by a smaller 篇.
        cardNum.setText(Html.fromHtml(AppUtils.formatLocale("%s<small>篇</small>", bclOrderItem.getTotal())));
        // The period joins the formatted order date and expiry date with a hyphen.
        cardServerTime.setText(AppUtils.formatLocale("%s-%s", formatDate(bclOrderItem.getOrderdate(), "yyyy年MM月dd日"), formatDate(bclOrderItem.getExpire(), "yyyy年MM月dd日")));
    }

    /**
     * Any exception from the conversion is caught, and the input string is then returned
     * unchanged. A value not in "yyyy-MM-dd HH:mm:ss" layout may therefore show as raw text.
     */
    public final String formatDate(String date, String pattern) {
        try {
            date = DateUtils.convert(date, "yyyy-MM-dd HH:mm:ss", pattern);
        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * color is a color resource id resolved through the card name's context, and the same color is
     * applied to both views.
     */
    public final void setCardTextColor(TextView cardName, TextView textView, int color) {
        textView.setTextColor(HtmlHighlighter.getColor(cardName.getContext(), color));
        cardName.setTextColor(HtmlHighlighter.getColor(cardName.getContext(), color));
    }
}
