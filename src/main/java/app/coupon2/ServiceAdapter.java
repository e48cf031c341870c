/*
 * Adapts service entries to a footer-enabled list and picks a holder class from the view type,
 * which here is a layout resource id.
 */
package app.coupon2;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.SVC.SVC0000;

import java.util.List;

import adapter.FooterAdapter;
import app.coupon3.CouponEmptyViewHolder;
import app.coupon3.CouponViewHolder;
import holder.BaseViewHolder;

public class ServiceAdapter extends FooterAdapter<SVC0000> {
    public ServiceListener listener;
    public String categoryId;
    public String categoryName;

    public ServiceAdapter(List<SVC0000> data) {
        super(data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // Layout item_svc_0100 gets a CouponViewHolder and item_svc_0200 gets a
        // CouponEmptyViewHolder. Any other view type gets null.
        switch (viewType) {
            case R.layout.item_svc_0100:
                return new CouponViewHolder(itemView, this);
            case R.layout.item_svc_0200:
                return new CouponEmptyViewHolder(itemView, this);
        }
        return null;
    }

    public interface ServiceListener {

    }
}
