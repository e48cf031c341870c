/*
 * Shows a section header icon chosen by the item's sort code, and reveals a "more" label for
 * recognised codes. Taps go to ItemClickListener2 with the fixed value 16.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0400;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener2;
import app.hmi.HmiAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class SortIconHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public SortIconHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 16));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        // Zero marks "no icon", since Android resource ids are never zero.
        int icon = 0;
        // Only sorts 1 to 7 map to icons; e.g. sort 4 gives the press icon and shows the more
        // label.
        switch (((HMI0400) data).getSort()) {
            case 1:
                icon = R.drawable.icon_home_today;
                break;
            case 2:
                icon = R.drawable.icon_home_books;
                break;
            case 3:
                icon = R.drawable.icon_home_entry;
                break;
            case 4:
                icon = R.drawable.icon_home_press;
                break;
            case 5:
                icon = R.drawable.icon_home_tools;
                break;
            case 6:
                icon = R.drawable.icon_home_heats;
                break;
            case 7:
                icon = R.drawable.icon_home_works;
                break;
        }
        ImageView sort = (ImageView) findView(R.id.him_0400_sort);
        TextView more = (TextView) findView(R.id.him_0400_more);
        // unknown sorts leave the views untouched
        if (icon != 0) {
            // Nothing here hides the label again, so once shown it stays visible when the view is
            // reused for an unknown sort.
            more.setVisibility(View.VISIBLE);
            sort.setImageResource(icon);
        }
    }
}
