/*
 * Shows a list of new coupons and calls ActivityLauncher.launchOpenVipDefault when any row is
 * tapped. Unlike the other coupon adapters, it keeps the caller's list as given, neither filtered
 * nor copied, so changes to that list show after a notify call. onCreateViewHolder makes the
 * adapter the click listener for the whole row. onBindViewHolder stores the position in the row's
 * tag and fills the amount, name, joined package names, a tip shown only to student users and a
 * start-to-end validity range.
 */
package com.drarorel.reader.core.coupon.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.NewCoupon;
import com.drarorel.reader.core.coupon.main.activity.NewCouponActivity;

import image.ImageLoader;

import java.text.ParseException;
import java.util.List;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;

public class NewCouponAdapter extends RecyclerView.Adapter<NewCouponAdapter.ViewHolder>
        implements View.OnClickListener {
    public final List<NewCoupon> coupons;
    public final NewCouponClickListener listener;

    public interface NewCouponClickListener {
    }

    public NewCouponAdapter(List<NewCoupon> coupons, NewCouponClickListener listener) {
        this.coupons = coupons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is allowed and gives an empty RecyclerView.
        return this.coupons == null ? 0 : this.coupons.size();
    }


    @Override
    public NewCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        View view = ImageLoader.inflate(parent, R.layout.item_new_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final NewCoupon coupon = this.coupons.get(position);
        holder.mNum.setText(String.valueOf(coupon.getCouponMoney()));
        holder.mName.setText(coupon.getCouponShowName());
        // join the package names with "、"
        List<String> packageNames = coupon.getPackageName();
        StringBuilder builder = new StringBuilder();
        // The bound is recomputed on each pass and treats a null name list as empty. Example:
        // names A, B and C give A、B、C, with no separator after the last name.
        for (int index = 0; index < (packageNames == null ? 0 : packageNames.size()); index++) {
            builder.append(packageNames.get(index));
            builder.append(index == packageNames.size() - 1 ? "" : "、");
        }
        holder.mDesc.setText(AppUtils.formatLocale("%s可用",
                builder.toString()));
        // Visibility is set both ways on every bind, so a reused holder never keeps the previous
        // row's state.
        holder.mTip.setVisibility(UserPrefs.isStudent() ? View.VISIBLE : View.GONE);
        try {
            // Both times must include milliseconds. If either fails to parse, the time text is
            // cleared.
            holder.mTime.setText(AppUtils.formatLocale("%s-%s", DensityUtils.convertDate(coupon.getStartTime(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd"), DensityUtils.convertDate(coupon.getEndTime(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd")));
        } catch (ParseException e) {
            // Clearing is needed because a recycled holder would otherwise still show the previous
            // coupon's dates.
            holder.mTime.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            int position = (int) view.getTag();
            NewCoupon coupon = this.coupons.get(position);
            // The listener is cast to NewCouponActivity to serve as the launch context, so only
            // that activity type may be passed in as the listener.
            ActivityLauncher.launchOpenVipDefault((NewCouponActivity) listener); // current activity
        }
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
        @BindView(R.id.coupon_student_tip)
        public AppCompatTextView mTip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
