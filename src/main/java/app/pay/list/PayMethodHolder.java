/*
 * Shows another pay-option row whose icon is selected only while the period option dialog's
 * payType equals "4". Taps reach the subscription adapter through a click handler tagged 7; the
 * bound item is cast but its fields are not used.
 */
package app.pay.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPP.PPP0500;

import adapter.FooterAdapter;
import pay.dialog.PeriodOptionDialog;
import model.ListItem;
import holder.BaseViewHolder;
import app.dialog2.ClickHandler;
import pay.adapter.SubscriptionAdapter;

public class PayMethodHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public PayMethodHolder(@NonNull View itemView, SubscriptionAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new ClickHandler(adapter, 7));
    }

    @Override
    public void bind(ListItem bean, int position, FooterAdapter adapter) {
        PPP0500 item = (PPP0500) bean;
        SubscriptionAdapter callerAdapter = (SubscriptionAdapter) adapter;

        AppCompatImageView pay = findView(R.id.item_ppp_0500_icon);
        // Selection is set only here, so the list must be rebound after payType changes.
        pay.setSelected(((PeriodOptionDialog) callerAdapter.callback).payType.equals("4"));
    }
}
