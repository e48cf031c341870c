/*
 * Shows the account balance as a direct pay option. Clicking a PAY0200 row closes the payment
 * dialog, asks the owning ArticlePayFragment to confirm the purchase, and then closes that
 * fragment too. bind only writes the balance into the row's label.
 */
package app.pay.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PAY.PAY0000;
import com.drarorel.reader.bean.PAY.PAY0200;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import pay.adapter.PayAdapter;
import pay.dialog.PayArticleDialog2;
import pay.fragments.ArticlePayFragment;
import pay.fragments.PayArticleFragmentHost;

public class BalanceViewHolder extends BaseViewHolder {

    public BalanceViewHolder(View itemView, PayAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative adapter position means the row is no longer bound to an item, so the
                // tap does nothing.
                int position = getAdapterPosition();
                if (position >= 0) {
                    PAY0000 entity = adapter.getItem(position);
                    if (entity instanceof PAY0200) {
                        PayArticleDialog2 dialog = ((PayArticleDialog2) adapter.callback);
                        // The dialog is dismissed first, but its listener field is still read
                        // afterwards to reach the host and its owner.
                        dialog.dismissAllowingStateLoss();

                        PayArticleFragmentHost host = (PayArticleFragmentHost) dialog.listener;
                        ArticlePayFragment owner = host.owner;
                        // confirmPurchase is called before the owner's dismissal is requested.
                        owner.confirmPurchase();
                        owner.dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PAY0200 entity = (PAY0200) item;
        PayAdapter payAdapter = (PayAdapter) adapter;
        TextView mInfoTitle = (AppCompatTextView) findView(R.id.item_pay_0200_name);
        // The balance goes in through %s, so a balance of 8 shows as 8 between the parentheses.
        String textLimit = String.format("账户余额：适用金额（%s元）", entity.getBalance());
        mInfoTitle.setText(textLimit);
    }
}
