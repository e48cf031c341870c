/*
 * Shows a "more" link row whose caption depends on the item's sort code.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI1200;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener2;
import app.hmi.HmiAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class MoreLinkHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public MoreLinkHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        RelativeLayout more = (RelativeLayout) findView(R.id.him_1200_more);
        // Only the inner more area is clickable, although the listener is given the whole item
        // view.
        more.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 18));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        TextView text = (TextView) findView(R.id.him_1200_text);
        // Sorts 1 and 2 both get the books caption, sort 7 gets the reference-books caption, and
        // every other value falls back to the generic "查看更多" text.
        switch (((HMI1200) data).getSort()) {
            case 1:
                text.setText("更多图书");
                break;
            case 2:
                text.setText("更多图书");
                break;
            case 7:
                text.setText("更多工具书");
                break;
            default:
                text.setText("查看更多");
        }
    }
}
