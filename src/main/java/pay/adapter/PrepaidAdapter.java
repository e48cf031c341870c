/*
 * Chooses a view holder for each PPB0000 row from six layout ids, and gives each holder this
 * adapter. The adapter carries the payment parameters and fragment listener passed to the
 * constructor. The second layout uses the generic MultiTypeHolder with the value 7 instead of its
 * own holder class.
 */
package pay.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPB.PPB0000;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.pay.trunk.frag.PayFragment;

import app.pay.list.FullYearHolder;
import app.pay.list.PpbItemViewHolder;
import app.pay.list.SortHolder;
import app.pay.list.YearHolder;
import app.pay.list.YearPriceHolder;

import adapter.FooterAdapter;

import app.recycler.click.MultiTypeHolder;

import holder.BaseViewHolder;

public class PrepaidAdapter extends FooterAdapter<PPB0000> {

    /**
     * Both fields are final and set once, so each holder reads the same pay parameters and
     * listener for the adapter's whole life.
     */
    public final PayParams pay;
    public final PayFragment.PayFragmentListener callback;

    public PrepaidAdapter(PayParams pay, PayFragment.PayFragmentListener callback) {
        this.pay = pay;
        this.callback = callback;
    }

    @Override
    public BaseViewHolder createItemViewHolder(int resId, View view) {
        switch (resId) {
            case R.layout.item_ppb_0100:
                return new PpbItemViewHolder(view, this);
            case R.layout.item_ppb_0200:
                return new MultiTypeHolder(view, this, 7);
            case R.layout.item_ppb_0300:
                return new YearHolder(view, this);
            case R.layout.item_ppb_0400:
                return new FullYearHolder(view, this);
            case R.layout.item_ppb_0500:
                return new SortHolder(view, this);
            case R.layout.item_ppb_0600:
                return new YearPriceHolder(view, this);
            default:
                // Unmatched layouts give null, so a new row layout needs its own case.
                return null;
        }
    }

}
