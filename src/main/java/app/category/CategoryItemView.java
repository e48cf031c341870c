/*
 * Item view that labels a category: "全部" (all) for the top-sort entry, otherwise its other name,
 * falling back to its name when the other name is blank.
 */
package app.category;

import android.content.Context;

import com.drarorel.reader.bean.DTC.DTC0001;

import app.util.AppUtils;
import widget.BaseItemView;

public class CategoryItemView extends BaseItemView<DTC0001> {

    public CategoryItemView(Context context) {
        super(context, null, 0);
    }

    @Override
    public void setItem(DTC0001 item) {
        super.setItem(item);
        String dataName = AppUtils.isBlank(item.getOthername()) ? item.getName() : item.getOthername();
        textView.setText(item.isTopSort() ? "全部" : dataName);
    }

}
