/*
 * Lists coupons of discount type 5 in a RecyclerView, followed by one footer row. getItemCount
 * adds the footer row only when the list is non-empty. getItemViewType marks that last row with
 * the footer layout id, and onCreateViewHolder picks the holder class from that id.
 * onBindViewHolder fills only coupon rows and leaves the footer as inflated.
 */
package com.drarorel.reader.core.coupon.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.CouponBean;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util2.DensityUtils;

public class CouponUselessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<CouponBean> coupons = new ArrayList<>();

    public CouponUselessAdapter(List<CouponBean> coupons)
    {
        if (coupons.size() > 0) {
            for (CouponBean bean : coupons) {
                if (5 == bean.getDiscountType())
                    this.coupons.add(bean);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: three coupons give four rows, with positions 0 to 2 for coupons and 3 for the
        // footer. An empty list gives zero rows, so the footer never shows alone.
        return coupons == null || coupons.size() == 0 ? 0 : coupons.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, so onCreateViewHolder can switch on them directly. The
        // position > 0 test keeps position 0 a coupon row. With one coupon the count is 2, and
        // only position 1 is the footer.
        if (position > 0 && position == getItemCount() - 1)
            return R.layout.item_coupon_useless_footer;
        return R.layout.item_coupon_useless;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is skipped here, so coupons.get is never called with a position equal
        // to coupons.size().
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final CouponBean bean = coupons.get(position);
            viewHolder.mNum.setText(String.valueOf(bean.getDiscountNum()));
            viewHolder.mName.setText(bean.getQName());
            viewHolder.mDesc.setText(AppUtils.formatLocale("充值满%s立减 %d 元", bean.getDiscountConlimit(), bean.getDiscountNum()));
            String endTime = "";
            try {
                endTime = DensityUtils.convertDate(bean.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss", "MM月dd日 HH:mm:ss");
            } catch (Exception e) {
                // an unparsable end time leaves the date blank
            }
            // Unlike the usable list, the date is shown on its own without a prefix. An unparsable
            // end time leaves this line empty.
            viewHolder.mTime.setText(endTime);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.item_coupon_useless:
                View view = ImageLoader.inflate(parent, R.layout.item_coupon_useless, parent, false);
                return new CouponUselessAdapter.ViewHolder(view);
            case R.layout.item_coupon_useless_footer:
                view = ImageLoader.inflate(parent, R.layout.item_coupon_useless_footer, parent, false);
                return new CouponUselessAdapter.FooterViewHolder(view);
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_notice_name)
        public TextView mName;
        @BindView(R.id.coupon_notice_desc)
        public TextView mDesc;
        @BindView(R.id.coupon_notice_num)
        public TextView mNum;
        @BindView(R.id.coupon_notice_time)
        public TextView mTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
