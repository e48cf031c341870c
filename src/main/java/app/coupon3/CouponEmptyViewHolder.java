/*
 * Row holder for SVC0200 items: a ClickDispatcher built from this holder and the ServiceAdapter
 * handles clicks on the whole row, and binding sets no views.
 */
package app.coupon3;

import android.view.View;

import com.drarorel.reader.bean.SVC.SVC0200;

import adapter.FooterAdapter;
import app.coupon2.ServiceAdapter;
import app.ui.click.ClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;

public class CouponEmptyViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public CouponEmptyViewHolder(View view,
                                 ServiceAdapter adapter) {
        super(view);
        view.setOnClickListener(new ClickDispatcher(this, adapter, 10));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        // Throws ClassCastException if the list puts any other item type at this position.
        SVC0200 svc0200 = (SVC0200) item;
        ServiceAdapter proxy = (ServiceAdapter) adapter;
    }

}
