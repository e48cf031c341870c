/*
 * Renders a reading card the user holds as a payment choice. The row shows the card's name,
 * article total, remaining count and expiry, plus a check mark when it is the card currently
 * chosen in the payment dialog. Clicks go to ClickDispatcher with code 28. The artwork and the
 * colours of the name and total depend on words in the card name. The expiry text is reformatted
 * when it parses.
 */
package app.pay.list;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PAY.PAY0100;
import com.drarorel.reader.core.pay.trunk.bean.UserCard;

import java.text.ParseException;
import java.util.Locale;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import model.ListItem;
import pay.adapter.PayAdapter;
import pay.dialog.PayArticleDialog2;

public class CardViewHolder extends BaseViewHolder {

    public CardViewHolder(View itemView, PayAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 28));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PAY0100 entity = (PAY0100) item;
        PayAdapter payAdapter = (PayAdapter) adapter;

        AppCompatImageView mThumbView = (AppCompatImageView) findView(R.id.item_pay_0100_icon);
        TextView mSortView = (AppCompatTextView) findView(R.id.item_pay_0100_sort);
        TextView mSizeView = (AppCompatTextView) findView(R.id.item_pay_0100_size);
        TextView mNameView = (AppCompatTextView) findView(R.id.item_pay_0100_name);
        TextView mTimeView = (AppCompatTextView) findView(R.id.item_pay_0100_time);
        ImageView mCheckView = (AppCompatImageView) findView(R.id.item_pay_0100_check);
        mSortView.setText(entity.getName());
        // The total is rendered from HTML so the unit after the number is smaller. For example, a
        // total of 30 shows a large 30 followed by a small 篇.
        mSizeView.setText(Html.fromHtml(String.format(Locale.getDefault(), "%d<small>篇</small>", entity.getTotal())));
        // Shows the name with the remaining count, e.g. a count of 5 gives the name followed by
        // :剩余5篇.
        mNameView.setText(String.format(Locale.getDefault(), "%s:剩余%d篇", entity.getName(), entity.getCount()));
        String timeLimit = entity.getExpire();
        // Reformats from dash-separated to slash-separated date parts, keeping the time. On
        // ParseException the trace is printed and the raw expire text is used.
        try {
            timeLimit = DensityUtils.convertDate(timeLimit, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Wraps the total and the expiry, e.g. total 30 gives (共30篇 followed by the expiry and
        // 到期).
        timeLimit = String.format(Locale.getDefault(), "(共%d篇 %s到期)", entity.getTotal(), timeLimit);
        mTimeView.setText(timeLimit);

        UserCard nowedCard = ((PayArticleDialog2) payAdapter.callback).getUserCard();
        // The tick is visible only when a card is chosen and its id equals this entry's id.
        // entity.getId() must not be null, or the equals call throws.
        mCheckView.setVisibility(null != nowedCard && entity.getId().equals(nowedCard.getId()) ? View.VISIBLE : View.INVISIBLE);

        // card artwork and text colour follow the kind named in the card title
        String centerStr = entity.getName();
        // The card name must be non-null. 期刊 is checked before 畅读, so a name containing both gets
        // the first style. Any other name gets the third artwork, with the same colour resource as
        // the first branch.
        if (centerStr.contains("期刊")) {
            mThumbView.setImageResource(R.drawable.bg_card_jou_y);
            // Only the name and total views are recoloured; the remaining-count and expiry views
            // keep their layout colours.
            mSortView.setTextColor(HtmlHighlighter.getColor(mSizeView.getContext(), com.drarorel.base.R.color.CFFFFFF));
            mSizeView.setTextColor(HtmlHighlighter.getColor(mSizeView.getContext(), com.drarorel.base.R.color.CFFFFFF));
        } else if (centerStr.contains("畅读")) {
            mThumbView.setImageResource(R.drawable.bg_card_cdu_y);
            mSortView.setTextColor(HtmlHighlighter.getColor(mSizeView.getContext(), com.drarorel.base.R.color.CA1500F));
            mSizeView.setTextColor(HtmlHighlighter.getColor(mSizeView.getContext(), com.drarorel.base.R.color.CA1500F));
        } else {
            mThumbView.setImageResource(R.drawable.bg_card_bos_y);
            mSortView.setTextColor(HtmlHighlighter.getColor(mSizeView.getContext(), com.drarorel.base.R.color.CFFFFFF));
            mSizeView.setTextColor(HtmlHighlighter.getColor(mSizeView.getContext(), com.drarorel.base.R.color.CFFFFFF));
        }
    }
}
