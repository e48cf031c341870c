/*
 * Shows the account-balance option in the payment list as a checkable row. Tapping a PAY0400 row
 * clears the card on the host fragment, refreshes the dialog's pay state with false, plays the
 * dialog's undo animation on its subscription layout and rebinds the list. bind writes the balance
 * into the label. It shows the check mark only while the dialog reports no selected card.
 */
package app.pay.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PAY.PAY0000;
import com.drarorel.reader.bean.PAY.PAY0400;
import com.drarorel.reader.core.pay.trunk.bean.UserCard;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import pay.adapter.PayAdapter;
import pay.dialog.PayArticleDialog2;
import pay.fragments.PayArticleFragmentHost;

public class BalanceCheckViewHolder extends BaseViewHolder {

    public BalanceCheckViewHolder(View itemView, PayAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns a negative value (NO_POSITION) while the row has no
                // position in the adapter, so such taps are ignored.
                int position = getAdapterPosition();
                if (position >= 0) {
                    PAY0000 entity = adapter.getItem(position);
                    // Acts only when the item at the current position is really a balance-check
                    // entry.
                    if (entity instanceof PAY0400) {
                        PayArticleDialog2 dialog = ((PayArticleDialog2) adapter.callback);
                        PayArticleFragmentHost host = (PayArticleFragmentHost) dialog.listener;
                        host.useCard(null);
                        dialog.refreshPayState(false);

                        // The duration is set on the dialog's animation each time, just before it
                        // starts.
                        dialog.undoAnim.setDuration(250L);
                        dialog.subsLayout.startAnimation(dialog.undoAnim);
                        // Rebinding every row recomputes each check mark from the dialog's current
                        // card.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PAY0400 entity = (PAY0400) item;
        PayAdapter payAdapter = (PayAdapter) adapter;
        TextView mInfoTitle = (AppCompatTextView) findView(R.id.item_pay_0400_name);
        ImageView mCheckView = (AppCompatImageView) findView(R.id.item_pay_0400_check);
        // The balance is inserted with %s, so a balance of 12.5 shows as 12.5 inside the
        // parentheses.
        String textLimit = String.format("账户余额：适用金额（%s元）", entity.getBalance());
        mInfoTitle.setText(textLimit);

        UserCard nowedCard = ((PayArticleDialog2) payAdapter.callback).getUserCard();
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the tick
        // shows.
        mCheckView.setVisibility(null != nowedCard ? View.INVISIBLE : View.VISIBLE);
    }
}
