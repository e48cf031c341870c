/*
 * Lists coupons to choose from, with an optional footer view added as an extra last row. View type
 * 1 is a coupon row whose click goes to ItemClickListener2. View type 0 is the footer, whose
 * not_use_coupon view gets a ClickHandler. Each coupon row shows amount, name, threshold text and
 * an end date reformatted for display.
 */
package app.coupon2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.CouponBean;

import java.util.List;

import util.StringUtil;
import app.detail2.ItemClickListener2;
import app.ui.list.ClickHandler;
import app.util2.DensityUtils;
import image.ImageLoader;

public class SelectCouponAdapter extends RecyclerView.Adapter {

    public interface OnCouponSelectListener {

    }

    /**
     * When set, it is appended after the coupons as one extra row and reused as that row's view.
     */
    public View footerView;
    public List<CouponBean> coupons;
    public OnCouponSelectListener listener;

    public SelectCouponAdapter(List<CouponBean> couponBeans) {
        super();
        this.coupons = couponBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 coupons and a footer, getItemCount is 4 and only position 3 is type 0. Without a
        // footer every position is type 1.
        return (null != footerView && position == getItemCount() - 1) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return footerView == null ? coupons.size() : coupons.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemHolder;
        if (null != footerView && viewType == 0) {
            itemHolder = new SelectCouponViewHolder(footerView);
        } else {
            View view = ImageLoader.inflate(parent, R.layout.item_select_coupon, parent, false);
            itemHolder = new SelectCouponViewHolder(view);
        }
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectCouponViewHolder couponHolder = (SelectCouponViewHolder) holder;
        if (getItemViewType(position) == 1) {
            // The position indexes coupons directly, because the footer is always the last row and
            // is never bound here.
            CouponBean couponBean = coupons.get(position);
            couponHolder.nameText.setText(couponBean.getQName());
            couponHolder.numText.setText(String.valueOf(couponBean.getDiscountNum()));
            couponHolder.descText.setText(StringUtil.newBuilder("充值满").append(couponBean.getDiscountConlimit())
                    .append("立减 ").append(couponBean.getDiscountNum()).append(" 元").toString()
            );
            TextView timeText = couponHolder.timeText;
            String endTime = couponBean.getEndTime();
            String text = "";
            try {
                // Turns an end time like "2024-05-01 08:00:00" into "有效期至05月01日 08:00:00".
                text = "有效期至" + DensityUtils.convertDate(endTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm:ss");
            } catch (Exception ignored) {
                // an unparsable end time leaves the label empty
            }
            timeText.setText(text);
            couponHolder.rootView.setOnClickListener(new ItemClickListener2(this, couponHolder, couponBean, 4));
        } else {
            couponHolder.notUseText.setOnClickListener(new ClickHandler(this, 5));
        }
    }

    public class SelectCouponViewHolder extends RecyclerView.ViewHolder {

        public TextView notUseText;
        public TextView numText;
        public TextView nameText;
        public TextView descText;
        public TextView timeText;
        public RelativeLayout rootView;

        public SelectCouponViewHolder(View itemView) {
            super(itemView);
            // An identity check against footerView decides which ids to look up. Footer holders
            // leave the coupon fields null, and coupon holders leave notUseText null.
            if (itemView == footerView) {
                notUseText = itemView.findViewById(R.id.not_use_coupon);
            } else {
                numText = itemView.findViewById(R.id.coupon_notice_num);
                nameText = itemView.findViewById(R.id.coupon_notice_name);
                descText = itemView.findViewById(R.id.coupon_notice_desc);
                timeText = itemView.findViewById(R.id.coupon_notice_time);
                ImageView checkView = itemView.findViewById(R.id.coupon_notice_check);
                rootView = itemView.findViewById(R.id.coupon_root_view);
            }
        }
    }
}
