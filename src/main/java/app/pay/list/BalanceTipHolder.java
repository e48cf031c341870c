/*
 * Shows a pay-option row with a selection icon and a balance line, and forwards taps to the
 * subscription adapter through a click dispatcher tagged 23. The icon state comes from the pay
 * type held by the dialog behind the adapter, not from the row's data. The result's error code
 * decides which extra views appear.
 */
package app.pay.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPP.PPP0600;

import adapter.FooterAdapter;
import pay.dialog.PeriodOptionDialog;
import model.ListItem;
import app.recycler.click.ItemClickDispatcher;
import holder.BaseViewHolder;
import pay.adapter.SubscriptionAdapter;

public class BalanceTipHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public BalanceTipHolder(@NonNull View itemView, SubscriptionAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 23));
    }

    @Override
    public void bind(ListItem bean, int position, FooterAdapter adapter) {
        PPP0600 item = (PPP0600) bean;
        SubscriptionAdapter callerAdapter = (SubscriptionAdapter) adapter;

        AppCompatTextView suit = findView(R.id.item_ppp_0600_suit);
        AppCompatImageView save = findView(R.id.item_ppp_0600_save);
        LinearLayoutCompat tips = findView(R.id.item_ppp_0600_tips);
        AppCompatImageView pay = findView(R.id.item_ppp_0600_icon);

        // The icon is selected only while the dialog's payType is exactly "1", and calling equals
        // on it means payType must not be null here.
        pay.setSelected(((PeriodOptionDialog) callerAdapter.callback).payType.equals("1"));

        // Codes 104 and 105 differ only in showing or hiding the save and tips views; any other
        // code changes nothing, so a recycled row keeps whatever an earlier bind set.
        switch (item.getResult().getErrorCode()) {
            case 104:
                save.setVisibility(View.VISIBLE);
                tips.setVisibility(View.VISIBLE);
                suit.setText(String.format("（适用余额%s元）", item.getResult().getConformMoney()));
                break;

            case 105:
                save.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
                suit.setText(String.format("（适用余额%s元）", item.getResult().getConformMoney()));
                break;
        }

    }
}
