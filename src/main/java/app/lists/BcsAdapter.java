/*
 * Builds the four row types of a card purchase screen, namely a multi-type header, summary, notice
 * and order rows, from their layout ids. Each holder receives this adapter.
 */
package app.lists;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCS.BCS0000;

import app.cardpurchase.CardOrderHolder;
import app.cardpurchase.CardPurchaseNoticeHolder;
import app.cardpurchase.CardSummaryHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;
import reader.ui.holder.MultiTypeHolder;

public class BcsAdapter extends FooterAdapter<BCS0000> {

    public Listener listener;

    public interface Listener {
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        switch (layoutRes) {
            // This MultiTypeHolder is the reader.ui.holder class, not the app.recycler.click class
            // of the same name.
            case R.layout.item_bcs_0100: return new MultiTypeHolder(view, this, 1);
            case R.layout.item_bcs_0200: return new CardSummaryHolder(view, this);
            case R.layout.item_bcs_0300: return new CardPurchaseNoticeHolder(view, this);
            case R.layout.item_bcs_0400: return new CardOrderHolder(view, this);
        }
        return null;
    }
}
