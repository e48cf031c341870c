/*
 * List row for the BCS0400 item that only wires three buttons. Back dispatches to the adapter with
 * code 2 and continue-buying with code 6, while the invoice button uses the shared
 * CardClickListener.INVOICE instance. Binding sets no views.
 */
package app.cardpurchase;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCS.BCS0400;

import adapter.FooterAdapter;
import app.ui.list.ClickHandler;
import app.dialog2.DispatchClickListener;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BcsAdapter;

public class CardOrderHolder extends BaseViewHolder {

    public CardOrderHolder(View itemView, BcsAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.bcs_0400_back).setOnClickListener(new ClickHandler(adapter, 2));
        itemView.findViewById(R.id.bcs_0400_continue_buy).setOnClickListener(new DispatchClickListener(adapter, 6));
        itemView.findViewById(R.id.bcs_0400_invoice).setOnClickListener(CardClickListener.INVOICE);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BCS0400 data = (BCS0400) item;

        BcsAdapter bcsAdapter = (BcsAdapter) adapter;
    }
}
