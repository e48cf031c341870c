/*
 * Shows a DDE0400 row, which carries a name and an optional "more" view. The click listener is
 * attached once in the constructor, and bind sets the name and toggles the extra view from the
 * item's flag.
 */
package app.holder5;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDE.DDE0400;

import app.detail2.ItemClickListener3;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import app.adapter4.DdeItemAdapter;

public class Dde0400Holder extends BaseViewHolder {

    public static final int viewType = 0;

    public Dde0400Holder(View itemView, DdeItemAdapter callBack) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(this, callBack, itemView, 8));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter outerAdapter) {
        DDE0400 bean = (DDE0400) listItem;
        DdeItemAdapter adapter = (DdeItemAdapter) outerAdapter;
        TextView name = (TextView) findView(R.id.dde_0400_name);
        TextView moreImage = (TextView) findView(R.id.dde_0400_more);
        name.setText(bean.getName());
        // GONE rather than INVISIBLE, so when isShowMore is false the view takes no space in the
        // row.
        moreImage.setVisibility(bean.isShowMore() ? View.VISIBLE : View.GONE);
    }
}
