/*
 * Chooses a view holder for each PAY0000 row from five layout resource ids, and gives each holder
 * this adapter. The adapter also carries the callback field that its owner assigns.
 */
package pay.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PAY.PAY0000;

import app.pay.list.BalanceCheckViewHolder;
import app.pay.list.BalanceViewHolder;
import app.pay.list.CardViewHolder;
import app.pay.list.NodeViewHolder;
import app.pay.list.PackageViewHolder;

import adapter.FooterAdapter;

import holder.BaseViewHolder;

public class PayAdapter extends FooterAdapter<PAY0000> {

    public interface PayCallback {
    }

    /**
     * This class never sets the callback, so it stays null unless the owner assigns it.
     */
    public PayCallback callback;

    @Override
    public BaseViewHolder createItemViewHolder(int resId, View view) {
        switch (resId) {
            case R.layout.item_pay_0100:
                return new CardViewHolder(view, this);
            case R.layout.item_pay_0200:
                return new BalanceViewHolder(view, this);
            case R.layout.item_pay_0300:
                return new PackageViewHolder(view, this);
            case R.layout.item_pay_0400:
                return new BalanceCheckViewHolder(view, this);
            case R.layout.item_pay_0500:
                return new NodeViewHolder(view, this);
            default:
                // Layouts without a case give null, so a new row layout needs its own case.
                return null;
        }
    }

}
