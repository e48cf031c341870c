/*
 * Shows a records row with the user's card count and a tap target for purchase records. The click
 * handler is set once in the constructor, and bind only refreshes the count text.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.TextView;

import app.lists.CbgAdapter;
import model.ListItem;
import app.ui.MenuClickListener;
import app.util.AppUtils;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CBG.CBG0300;

public class CardRecordsViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public CardRecordsViewHolder(View itemView, CbgAdapter adapter) {
        super(itemView);

        itemView.findViewById(R.id.cbg_0300_records)
                .setOnClickListener(MenuClickListener.PURCHASE_RECORD);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        final CBG0300 cbg = (CBG0300) item;
        final CbgAdapter cbgAdapter = (CbgAdapter) adapter;

        final TextView totalTV = (TextView) findView(R.id.cbg_0300_num);
        // The total fills the %s slot of the label through AppUtils.formatLocale, so whatever
        // getTotal returns is shown in its string form.
        totalTV.setText(AppUtils.formatLocale("我的卡（%s张）", cbg.getTotal()));
    }
}
