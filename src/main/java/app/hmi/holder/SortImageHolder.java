/*
 * Shows a category image picked by the item's sort code; taps go to ItemClickListener with the
 * fixed value 14.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.ImageView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0700;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.hmi.HmiAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class SortImageHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public SortImageHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 14));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        // Zero means no match, because no resource id is zero.
        int icon = 0;
        // Sorts 0 to 3 map to images; the press icon that SortIconHolder uses for sort 4 appears
        // here for sort 0.
        switch (((HMI0700) data).getSort()) {
            case 0:
                icon = R.drawable.icon_home_press;
                break;
            case 1:
                icon = R.drawable.icon_home_store;
                break;
            case 2:
                icon = R.drawable.icon_home_maker;
                break;
            case 3:
                icon = R.drawable.icon_home_tools;
                break;
        }
        ImageView sort = (ImageView) findView(R.id.him_0700_sort);
        // unknown sorts keep the current image
        if (icon != 0) {
            sort.setImageResource(icon);
        }
    }
}
