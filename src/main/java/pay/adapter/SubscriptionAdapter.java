/*
 * Chooses a view holder for each PPP0000 row from six layout ids, and gives each holder this
 * adapter, which carries the fragment listener passed to the constructor. The third layout reuses
 * MultiTypeHolder with the value 8, while PrepaidAdapter passes 7.
 */
package pay.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPP.PPP0000;
import com.drarorel.reader.core.pay.trunk.frag.PayFragment;

import app.pay.list.BalanceTipHolder;
import app.pay.list.ItemTextHolder;
import app.pay.list.OptionIconHolder;
import app.pay.list.PayMethodHolder;
import app.pay.list.PriceHolder;

import adapter.FooterAdapter;

import app.recycler.click.MultiTypeHolder;

import holder.BaseViewHolder;

public class SubscriptionAdapter extends FooterAdapter<PPP0000> {

    /**
     * The listener is final and set only in the constructor, so it cannot be swapped later.
     */
    public final PayFragment.PayFragmentListener callback;

    public SubscriptionAdapter(PayFragment.PayFragmentListener callback) {
        this.callback = callback;
    }

    @Override
    public BaseViewHolder createItemViewHolder(int resId, View view) {
        switch (resId) {
            case R.layout.item_ppp_0100:
                return new ItemTextHolder(view, this);
            case R.layout.item_ppp_0200:
                return new PriceHolder(view, this);
            case R.layout.item_ppp_0300:
                return new MultiTypeHolder(view, this, 8);
            case R.layout.item_ppp_0400:
                return new OptionIconHolder(view, this);
            case R.layout.item_ppp_0500:
                return new PayMethodHolder(view, this);
            case R.layout.item_ppp_0600:
                return new BalanceTipHolder(view, this);
            default:
                // Unmatched layouts give null, so a new row layout needs its own case.
                return null;
        }
    }

}
