/*
 * Shows a pay-option row whose icon is selected while the dialog behind the subscription adapter
 * holds pay type "11". Taps go to that adapter through a dispatch listener tagged 15, and the
 * bound item's own fields are not read.
 */
package app.pay.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPP.PPP0400;

import adapter.FooterAdapter;
import pay.dialog.PeriodOptionDialog;
import model.ListItem;
import holder.BaseViewHolder;
import app.dialog2.DispatchClickListener;
import pay.adapter.SubscriptionAdapter;

public class OptionIconHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public OptionIconHolder(@NonNull View itemView, SubscriptionAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new DispatchClickListener(adapter, 15));
    }

    @Override
    public void bind(ListItem bean, int position, FooterAdapter adapter) {
        PPP0400 item = (PPP0400) bean;
        SubscriptionAdapter callerAdapter = (SubscriptionAdapter) adapter;

        AppCompatImageView pay = findView(R.id.item_ppp_0400_icon);
        // The cast requires the adapter's callback to be the period option dialog.
        pay.setSelected(((PeriodOptionDialog) callerAdapter.callback).payType.equals("11"));
    }
}
