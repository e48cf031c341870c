/*
 * RecyclerView adapter that shows one row per coupon, using the item_receive_coupon layout. Each
 * row is bound with the coupon's price, title, subtitle and expiry time. The coupons list is a
 * public field set after construction, and the list shows nothing while it is null.
 */
package app.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.VRC.VRC0000;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<VRC0000> coupons;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returning 0 while coupons is null means onBindViewHolder is never called before the list
        // is set.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_receive_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only ever builds a CouponViewHolder,
        // so this cast always holds.
        CouponViewHolder _holder = (CouponViewHolder) holder;
        VRC0000 coupon = coupons.get(position);
        // Values are shown exactly as VRC0000's getters return them; no formatting happens here.
        _holder.noticeNum.setText(coupon.getPrice());
        _holder.notice.setText(coupon.getTitle());
        _holder.desc.setText(coupon.getSubtitle());
        _holder.expireTime.setText(coupon.getExpireTime());
    }


    /**
     * Finds the four text views once per inflated row, so binding only has to set text.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public TextView noticeNum, notice, desc;
        public AppCompatTextView expireTime;

        public CouponViewHolder(View view) {
            super(view);
            noticeNum = view.findViewById(R.id.coupon_notice_num);
            notice = view.findViewById(R.id.coupon_notice);
            expireTime = view.findViewById(R.id.coupon_time);
            desc = view.findViewById(R.id.coupon_desc);
        }
    }

}
