/*
 * Maps three card row layouts, namely the action, card and records rows, to their holders, and
 * each holder is given this adapter.
 */
package app.lists;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CBG.CBG0000;

import app.cardpurchase.CardActionViewHolder;
import app.cardpurchase.CardRecordsViewHolder;
import app.cardpurchase.CardViewHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class CbgAdapter extends FooterAdapter<CBG0000> {

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Any layout id outside these three yields null.
        switch (layoutRes) {
            case R.layout.item_cbg_0100: return new CardActionViewHolder(view, this);
            case R.layout.item_cbg_0200: return new CardViewHolder(view, this);
            case R.layout.item_cbg_0300: return new CardRecordsViewHolder(view, this);
        }
        return null;
    }
}
