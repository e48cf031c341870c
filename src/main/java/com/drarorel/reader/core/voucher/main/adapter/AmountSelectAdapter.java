/*
 * Supplies the cells of a recharge amount grid. loadAmounts fills a fixed list of nine options,
 * and getView draws each one, highlighting the option at selectedIndex. The getters report the
 * chosen option as text or as a number. Call loadAmounts before getSelectedSum or getView, because
 * both index amounts without a null check; only getCount treats a null list as empty. Callers set
 * selectedIndex directly, and nothing here notifies the grid when it changes.
 */
package com.drarorel.reader.core.voucher.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.voucher.main.model.RechargeAmount;

import java.util.ArrayList;
import java.util.Locale;

public class AmountSelectAdapter extends BaseAdapter {
    /**
     * Starts at 0, the first option, and is never checked against the list size here.
     */
    public int selectedIndex;
    public ArrayList<RechargeAmount> amounts;
    public LayoutInflater inflater;

    public AmountSelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns 0 when the selection is not an integer; for example, the last entry "其他金额" fails
     * parseInt. A null list or an out-of-range index is caught as well and also gives 0.
     */
    public int getSelectedAmount() {
        try {
            return Integer.parseInt(getSelectedSum());
        } catch (Exception e) {
            return 0;
        }
    }

    public String getSelectedSum() {
        return this.amounts.get(this.selectedIndex).getSums();
    }

    /**
     * Replaces any earlier list with a new one, so references to the old list keep the old
     * entries. Only entries flagged true show their description in getView.
     */
    public void loadAmounts() {
        ArrayList<RechargeAmount> arrayList = new ArrayList<>();
        this.amounts = arrayList;
        arrayList.add(new RechargeAmount("30", "", false));
        this.amounts.add(new RechargeAmount("50", "", false));
        this.amounts.add(new RechargeAmount("100", "赠20元券", true));
        this.amounts.add(new RechargeAmount("200", "赠50元券", true));
        this.amounts.add(new RechargeAmount("300", "赠100元券", true));
        this.amounts.add(new RechargeAmount("500", "赠200元券", true));
        this.amounts.add(new RechargeAmount("1000", "赠450元券", true));
        this.amounts.add(new RechargeAmount("2000", "赠1000元券", true));
        this.amounts.add(new RechargeAmount("其他金额", "", false));
    }

    @Override
    public int getCount() {
        if (amounts == null) {
            return 0;
        }
        return amounts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.amounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled cell already carries its ViewHolder in its tag, so views are looked up only
        // when a cell is first inflated.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_amount_select, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RechargeAmount rechargeAmount = this.amounts.get(position);
        // Both branches set the text colour and the background, because a recycled cell may still
        // show the previous item's highlight.
        if (position == this.selectedIndex) {
            viewHolder.mSumView.setTextColor(Color.parseColor("#ff8800"));
            viewHolder.mLayout.setBackgroundResource(R.drawable.item_recharge_bg_select);
        } else {
            viewHolder.mSumView.setTextColor(Color.parseColor("其他金额".equals(rechargeAmount.getSums()) ? "#777777" : "#333333"));
            viewHolder.mLayout.setBackgroundResource(R.drawable.item_recharge_bg_normal);
        }
        // The "其他金额" entry is shown unchanged, while numeric sums get a "¥ " prefix; for example,
        // "100" becomes "¥ 100".
        viewHolder.mSumView.setText(String.format(Locale.getDefault(), "其他金额".equals(rechargeAmount.getSums()) ? "%s" : "¥ %s", rechargeAmount.getSums()));
        viewHolder.mDesView.setText(rechargeAmount.getDescription());
        // 0 and 8 are View.VISIBLE and View.GONE, so a cell without a coupon takes no space for
        // the description line.
        viewHolder.mDesView.setVisibility(rechargeAmount.isCoupon() ? 0 : 8);
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.amount_select_des)
        public TextView mDesView;
        @BindView(R.id.amount_select_layout)
        public LinearLayout mLayout;
        @BindView(R.id.amount_select_sum)
        public TextView mSumView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
