/*
 * Binds the price summary of the subscription list: the current price, an optional save badge, and
 * a VIP badge. The badge and the struck-through original price appear only when a VIP discount
 * actually changes the price. The row has no click handling.
 */
package app.pay.list;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPP.PPP0200;

import java.util.Objects;

import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import pay.adapter.SubscriptionAdapter;
import app.util.AppUtils;

public class PriceHolder extends BaseViewHolder {

    public PriceHolder(View itemView, SubscriptionAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PPP0200 bean = (PPP0200) item;
        SubscriptionAdapter callerAdapter = (SubscriptionAdapter) adapter;

        AppCompatTextView save = findView(R.id.item_ppp_0200_save);
        AppCompatTextView price = findView(R.id.item_ppp_0200_price);
        AppCompatImageView vip = findView(R.id.item_ppp_0200_vip);
        AppCompatTextView original = findView(R.id.item_ppp_0200_original);
        // This compares exactly with zero, so any nonzero saving, however small, shows the badge.
        save.setVisibility(bean.getSave() == 0.00 ? View.GONE : View.VISIBLE);

        // Objects.equals also treats two nulls as equal. With price 30 and original 30, the badge
        // and the original price stay hidden even when the VIP flag is set.
        boolean isVipDiscount = bean.isVipMemberDiscount() && !Objects.equals(bean.getPrice(), bean.getOriginal());
        price.setText(String.format("%s元", bean.getPrice()));
        original.getPaint().setFlags(original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vip.setVisibility(isVipDiscount ? View.VISIBLE : View.GONE);
        original.setVisibility(isVipDiscount ? View.VISIBLE : View.GONE);
        original.setText(AppUtils.formatLocale("%s元", bean.getOriginal()));
    }
}
