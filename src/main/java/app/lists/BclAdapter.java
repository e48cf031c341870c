/*
 * Shows purchased cards, one PurchasedCardHolder for each item_bcl_0100 row.
 */
package app.lists;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCL.BCL0000;

import app.cardpurchase.PurchasedCardHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class BclAdapter extends FooterAdapter<BCL0000> {


    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Only that layout is handled; any other layout id yields null.
        switch (layoutRes) {
            case R.layout.item_bcl_0100: return new PurchasedCardHolder(view, this);
        }
        return null;
    }
}
