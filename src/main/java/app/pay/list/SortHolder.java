/*
 * Binds the sort row of the prepaid list with a fixed 时间 label and forwards taps to the prepaid
 * adapter through a click dispatcher tagged 22; the item's state does not change the label.
 */
package app.pay.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPB.PPB0500;

import adapter.FooterAdapter;
import app.ui.click.ClickDispatcher;
import model.ListItem;
import holder.BaseViewHolder;
import pay.adapter.PrepaidAdapter;

public class SortHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public SortHolder(@NonNull View itemView, PrepaidAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 22));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PPB0500 bean = (PPB0500) item;
        PrepaidAdapter callerAdapter = (PrepaidAdapter) adapter;
        AppCompatTextView sort = findView(R.id.item_ppb_0500_sort);
        bean.isSort();
        // The label is set on every bind, whatever the bean holds.
        sort.setText("时间");
    }
}
