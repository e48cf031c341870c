/*
 * Displays one line of text from the bound item's getItems in the subscription list; the row sets
 * no click listener and reads nothing from the adapter.
 */
package app.pay.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPP.PPP0100;

import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import pay.adapter.SubscriptionAdapter;

public class ItemTextHolder extends BaseViewHolder {

    public ItemTextHolder(@NonNull View itemView, SubscriptionAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PPP0100 bean = (PPP0100) item;
        SubscriptionAdapter callerAdapter = (SubscriptionAdapter) adapter;

        AppCompatTextView text = findView(R.id.item_ppp_0100_text);
        text.setText(bean.getItems());
    }
}
