/*
 * Binds coupon rows that show the discount amount, name, a threshold description and a fixed
 * validity note. The action button on each row opens the voucher center. Its data list is a static
 * field, so every instance shares the list handed to the most recent constructor.
 */
package app.coupon2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.CouponBean;

import java.util.ArrayList;

import util.StringUtil;
import image.ImageLoader;
import app.launcher.ActivityLauncher;

public class CouponAdapter extends RecyclerView.Adapter {
    /**
     * Static, so creating a second adapter replaces the list the first one reads.
     */
    public static ArrayList<CouponBean> coupons = null;

    public CouponAdapter(ArrayList<CouponBean> couponBeans) {
        super();
        coupons = couponBeans;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return (coupons == null ? 0 : coupons.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ImageLoader.inflate(parent, R.layout.item_coupon_get, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        CouponBean couponBean = coupons.get(position);
        holder.numText.setText(String.valueOf(couponBean.getDiscountNum()));
        holder.nameText.setText(couponBean.getQName());
        // Builds "充值满" + threshold + "立减 " + amount + " 元", for example threshold 50 and amount 5
        // give "充值满50立减 5 元".
        holder.descText.setText(StringUtil.newBuilder("充值满").append(couponBean.getDiscountConlimit())
                .append("立减 ").append(couponBean.getDiscountNum()).append(" 元").toString());
        // The same validity text is shown for every coupon, whatever its data holds.
        holder.timeText.setText("1小时内有效，请及时使用");
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public final TextView numText;
        public final TextView nameText;
        public final TextView descText;
        public final TextView timeText;

        public CouponViewHolder(View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.activity_coupon_get_num);
            nameText = itemView.findViewById(R.id.activity_coupon_get_name);
            descText = itemView.findViewById(R.id.activity_coupon_get_desc);
            // The action view is not kept in the holder; it only needs its click listener set once
            // here.
            TextView actionView = itemView.findViewById(R.id.activity_coupon_get_action);
            timeText = itemView.findViewById(R.id.activity_coupon_get_time);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.VoucherLauncher.launchVoucherCenter(v.getContext());
                }
            });
        }
    }
}
