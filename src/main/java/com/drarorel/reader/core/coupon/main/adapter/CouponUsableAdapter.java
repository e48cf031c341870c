/*
 * Shows coupons in a RecyclerView, one row per coupon, each with a button that opens the voucher
 * center. The constructor copies only coupons whose discount type is 5 into the adapter's own
 * list, so later changes to the caller's list are not seen. onCreateViewHolder inflates a row and
 * makes the adapter the button's click listener. onBindViewHolder fills the texts and stores the
 * row position in the button's tag, which onClick reads back.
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
import com.drarorel.reader.core.coupon.subs.UsableCouponFragment;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.util2.DensityUtils;

public class CouponUsableAdapter extends RecyclerView.Adapter<CouponUsableAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The adapter's own filtered list. It starts empty, so a caller list with no type-5 coupons
     * gives an empty RecyclerView.
     */
    public List<CouponBean> coupons = new ArrayList<>();
    public CouponClickListener listener;

    public interface CouponClickListener
    {
    }

    public CouponUsableAdapter(List<CouponBean> coupons, CouponClickListener listener)
    {
        if (coupons.size() > 0) {
            for (CouponBean bean : coupons) {
                if (5 == bean.getDiscountType())
                    this.coupons.add(bean);
            }
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(CouponUsableAdapter.ViewHolder holder, int position) {
        // The position is rewritten on every bind because RecyclerView reuses holders for other
        // positions, and onClick depends on this tag being current.
        holder.mBtnView.setTag(position);
        final CouponBean bean = coupons.get(position);
        holder.mNum.setText(String.valueOf(bean.getDiscountNum()));
        holder.mName.setText(bean.getQName());
        holder.mDesc.setText(AppUtils.formatLocale("充值满%s立减 %d 元", bean.getDiscountConlimit(), bean.getDiscountNum()));
        String endTime = "";
        try {
            // Reformats a timestamp without milliseconds into month, day and time. Any failure
            // leaves endTime empty, so the row still shows its prefix text.
            endTime = DensityUtils.convertDate(bean.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss", "MM月dd日 HH:mm:ss");
        } catch (Exception e) {
            // an unparsable end time leaves the date blank
        }
        holder.mTime.setText(AppUtils.formatLocale("有效期至%s", endTime));
    }

    @Override
    public CouponUsableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ImageLoader.inflate(parent, R.layout.item_coupon_usable, parent, false);
        CouponUsableAdapter.ViewHolder holder = new CouponUsableAdapter.ViewHolder(view);
        // One listener, the adapter itself, serves every row's button. Rows are told apart only by
        // the tag set in onBindViewHolder.
        holder.mBtnView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            int position = (int) view.getTag();
            CouponBean bean = this.coupons.get(position);
            // The listener is used as a UsableCouponFragment to get a Context, so the listener
            // passed to the constructor must be of that type or this cast throws
            // ClassCastException.
            ActivityLauncher.VoucherLauncher.launchVoucherCenter(((UsableCouponFragment)listener).getContext());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_notice_use)
        public TextView mBtnView;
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
}
