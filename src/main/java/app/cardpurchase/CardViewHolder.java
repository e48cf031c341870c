/*
 * Renders one purchased card. The item's name picks the card title, text color and background
 * drawable, and its validity chooses between the used-count label and the overdue label. The
 * expiry and article totals fill the remaining text. Two schemes are handled: without a business
 * card the name is matched by substring and the title and count are shown; with one it is matched
 * exactly and they are hidden. applyCardColors paints title and count in one shared color.
 */
package app.cardpurchase;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lists.CbgAdapter;
import model.ListItem;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import app.util2.DateUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CBG.CBG0200;

public class CardViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public CardViewHolder(View itemView, CbgAdapter adapter) {
        super(itemView);

        // Row taps go through ItemClickDispatcher with this holder, the adapter and the code 6,
        // attached once rather than on each bind.
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 6));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {

        final CBG0200 cbg = (CBG0200) item;
        final CbgAdapter cbgAdapter = (CbgAdapter) adapter;

        final TextView cardNameTV = (TextView) findView(R.id.cbg_0200_card_name);
        final TextView cardNumTV = (TextView) findView(R.id.cbg_0200_card_num);
        final TextView nameTV = (TextView) findView(R.id.cbg_0200_name);
        final TextView overdueTV = (TextView) findView(R.id.cbg_0200_overdue);
        final TextView usedTV = (TextView) findView(R.id.cbg_0200_used);
        final TextView validityTV = (TextView) findView(R.id.cbg_0200_validity);
        final ViewGroup cardBgView = (ConstraintLayout) findView(R.id.cbg_0200_card_bg);

        nameTV.setText(cbg.getName());
        // An empty or null business card selects the substring-matching branch. Both labels are
        // made visible here because an earlier bind through the other branch may have hidden them.
        if (TextUtils.isEmpty(cbg.getBusinesscard())) {
            cardNumTV.setVisibility(View.VISIBLE);
            cardNameTV.setVisibility(View.VISIBLE);
            // A blank name skips all matching, so the title, colors and background stay as an
            // earlier bind left them. Checks run in order and the first key the name contains
            // wins, so a name holding two keys gets the earlier one.
            if (!AppUtils.isBlank(cbg.getName()))
                if (cbg.getName().contains("期刊季卡")) {
                    cardNameTV.setText("期刊季卡");
                    applyCardColors(cardNameTV, cardNumTV, com.drarorel.base.R.color.CFFFFFF);
                    cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), cbg.isValid() ? R.drawable.bg_card_jou_y : R.drawable.bg_card_bos_n));
                } else if (cbg.getName().contains("期刊年卡")) {
                    cardNameTV.setText("期刊年卡");
                    applyCardColors(cardNameTV, cardNumTV, com.drarorel.base.R.color.CFFFFFF);
                    cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), cbg.isValid() ? R.drawable.bg_card_jou_y : R.drawable.bg_card_bos_n));
                } else if (cbg.getName().contains("博硕季卡")) {
                    cardNameTV.setText("博硕季卡");
                    applyCardColors(cardNameTV, cardNumTV, com.drarorel.base.R.color.CFFFFFF);
                    cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), cbg.isValid() ? R.drawable.bg_card_bos_y : R.drawable.bg_card_bos_n));
                } else if (cbg.getName().contains("博硕年卡")) {
                    cardNameTV.setText("博硕年卡");
                    applyCardColors(cardNameTV, cardNumTV, com.drarorel.base.R.color.CFFFFFF);
                    cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), cbg.isValid() ? R.drawable.bg_card_bos_y : R.drawable.bg_card_bos_n));
                } else if (cbg.getName().contains("畅读季卡")) {
                    cardNameTV.setText("畅读季卡");
                    // For this family the text color depends on validity: valid cards get CA1500F
                    // on the _y background, and invalid ones get white on the _n background. The
                    // families above use white regardless of validity.
                    applyCardColors(cardNameTV, cardNumTV, cbg.isValid() ? com.drarorel.base.R.color.CA1500F : com.drarorel.base.R.color.CFFFFFF);
                    cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), !cbg.isValid() ? R.drawable.bg_card_cdu_n : R.drawable.bg_card_cdu_y));
                } else if (cbg.getName().contains("畅读年卡")) {
                    cardNameTV.setText("畅读年卡");
                    applyCardColors(cardNameTV, cardNumTV, cbg.isValid() ? com.drarorel.base.R.color.CA1500F : com.drarorel.base.R.color.CFFFFFF);
                    cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), !cbg.isValid() ? R.drawable.bg_card_cdu_n : R.drawable.bg_card_cdu_y));
                }
        } else {
            // INVISIBLE rather than GONE keeps the labels' space in the layout. Names are compared
            // with equals, so a name with extra characters matches nothing and the background
            // stays as before. No text color is set in this branch.
            cardNumTV.setVisibility(View.INVISIBLE);
            cardNameTV.setVisibility(View.INVISIBLE);
            if ("期刊季卡".equals(cbg.getName())) {
                cardNameTV.setText(cbg.getName());
                cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), R.drawable.bg_card_jou_01));
            } else if ("期刊年卡".equals(cbg.getName())) {
                cardNameTV.setText(cbg.getName());
                cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), R.drawable.bg_card_jou_02));
            } else if ("期刊年卡尊享版".equals(cbg.getName()) || "期刊年卡升级版".equals(cbg.getName())) {
                cardNameTV.setText("期刊年卡");
                cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), R.drawable.bg_card_jou_03));
            } else if ("博硕季卡".equals(cbg.getName())) {
                cardNameTV.setText(cbg.getName());
                cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), R.drawable.bg_card_bos_01));
            } else if ("博硕年卡".equals(cbg.getName())) {
                cardNameTV.setText(cbg.getName());
                cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), R.drawable.bg_card_bos_02));
            } else if ("博硕年卡尊享版".equals(cbg.getName()) || "博硕年卡升级版".equals(cbg.getName())) {
                cardNameTV.setText("博硕年卡");
                cardBgView.setBackground(ViewUtils.getDrawable(cardBgView.getContext(), R.drawable.bg_card_bos_03));
            }
        }
        // Exactly one of the used and overdue labels is shown, chosen by isValid.
        usedTV.setVisibility(cbg.isValid() ? View.VISIBLE : View.GONE);
        overdueTV.setVisibility(cbg.isValid() ? View.GONE : View.VISIBLE);
        String expire = cbg.getExpire();
        try {
            // Reformats the dash-and-colon timestamp into the form with year, month and day
            // suffixes. If convert throws, the raw string from getExpire is kept and displayed.
            expire = DateUtils.convert(expire, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日HH:mm:ss");
        } catch (Exception e) {
            // keep the raw value when it cannot be parsed
        }
        validityTV.setText(AppUtils.formatLocale("%s到期", expire));
        // Html.fromHtml renders the small tag, so the unit after the total appears in a smaller
        // size.
        cardNumTV.setText(Html.fromHtml(AppUtils.formatLocale("%s<small>篇</small>", cbg.getTotal())));
        // Used is derived as total minus count, with count being the remainder: total 10 and count
        // 4 shows 6 used and 4 left.
        usedTV.setText(AppUtils.formatLocale("已使用%s篇，剩余%s篇", cbg.getTotal() - cbg.getCount(), cbg.getCount()));
    }

    /**
     * Resolves colorId through HtmlHighlighter.getColor with the title view's context and applies
     * the same color to both the count and the title.
     */
    public final void applyCardColors(TextView cardNameTV, TextView cardNumTV, int colorId) {
        cardNumTV.setTextColor(HtmlHighlighter.getColor(cardNameTV.getContext(), colorId));
        cardNameTV.setTextColor(HtmlHighlighter.getColor(cardNameTV.getContext(), colorId));
    }
}
