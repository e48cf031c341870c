/*
 * Binds a PAY0300 package offer in the payment list: title, article count, description, price and
 * tip, plus an icon chosen from the title. Clicking a PAY0300 row asks the payment dialog to start
 * buying a card of that entry's type. The listener is set once in the constructor and looks up the
 * current item at click time.
 */
package app.pay.list;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PAY.PAY0000;
import com.drarorel.reader.bean.PAY.PAY0300;

import java.util.Locale;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import pay.adapter.PayAdapter;
import pay.dialog.PayArticleDialog2;

public class PackageViewHolder extends BaseViewHolder {

    public PackageViewHolder(View itemView, PayAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative adapter position means the row isn't bound, so the tap is dropped.
                int position = getAdapterPosition();
                if (position >= 0) {
                    PAY0000 entity = adapter.getItem(position);
                    if (entity instanceof PAY0300) {
                        ((PayArticleDialog2) adapter.callback).startBuyCard(((PAY0300) entity).getType());
                    }
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PAY0300 entity = (PAY0300) item;
        PayAdapter payAdapter = (PayAdapter) adapter;

        AppCompatImageView mThumbView = (AppCompatImageView) findView(R.id.item_pay_0300_icon);
        TextView mSortView = (AppCompatTextView) findView(R.id.item_pay_0300_sort);
        TextView mSizeView = (AppCompatTextView) findView(R.id.item_pay_0300_size);
        TextView mNameView = (AppCompatTextView) findView(R.id.item_pay_0300_name);
        TextView mTimeView = (AppCompatTextView) findView(R.id.item_pay_0300_time);
        mSortView.setText(entity.getTitle());
        // The count is rendered from HTML with a smaller unit, e.g. a count of 20 shows 20
        // followed by a small 篇.
        mSizeView.setText(Html.fromHtml(String.format(Locale.getDefault(), "%d<small>篇</small>", entity.getTotQty())));
        // Title followed by the count, e.g. a count of 20 gives the title, a space and 20篇.
        mNameView.setText(String.format(Locale.getDefault(), "%s %d篇", entity.getTitle(), entity.getTotQty()));
        // Two lines: the count and description, then the price and the tip. %.0f rounds half up,
        // so 19.5 shows as 20. getPrice must return a floating-point type, or formatting throws.
        String timeLimit = String.format(Locale.getDefault(), "%d篇%s\n%.0f元，%s", entity.getTotQty(), entity.getDescription(), entity.getPrice(), entity.getTip());
        mTimeView.setText(timeLimit);

        // A title containing 期刊 gets the press icon; every other title, including an empty one,
        // gets the master icon. A null title throws here.
        if (entity.getTitle().contains("期刊")) {
            mThumbView.setImageResource(R.drawable.icon_pay_press);
        } else {
            mThumbView.setImageResource(R.drawable.icon_pay_master);
        }
    }
}
