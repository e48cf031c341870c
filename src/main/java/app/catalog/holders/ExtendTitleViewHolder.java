/*
 * Binds one COU0501 text-only row. The main title comes from JSON stored in the item's extend
 * field, and the item's own title goes to the source line. The constructor wires click and
 * long-click listeners with fixed tags. bind also shows the add time as yyyy-MM-dd, or raw when it
 * cannot be parsed.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0501;

import app.audio.callbacks.ClickDispatcher;
import app.bookshelf2.ItemLongClickListener;
import app.collection2.CouAdapter;
import app.util2.DensityUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class ExtendTitleViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public ExtendTitleViewHolder(View itemView, final CouAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 12));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter, 3));
    }



    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // Only a COU0501 item fits; any other type throws here.
        final COU0001 model = (COU0501) listItem;
        final CouAdapter recyclerAdapter = (CouAdapter) adapter;

        final TextView title = (TextView) findView(R.id.cou_0501_title);
        final TextView time = (TextView) findView(R.id.cou_0501_time);
        final TextView unit = (TextView) findView(R.id.cou_0501_source);

        // Uses the TITLE entry of extendField's JSON. If the field is not JSON, the raw field is
        // shown; a JSON object without TITLE gives null, which leaves the title empty.
        String name = model.getExtendField();
        try {
            name = JSON.parseObject(name).getString("TITLE");
        } catch (Exception ignore) {
        }

        title.setText(name);
        // The item's own title is shown in the source view, not in the title view.
        unit.setText(model.getTitle());
        try {
            time.setText(DensityUtils.formatTime(Long.parseLong(model.getAddTime()), "yyyy-MM-dd"));
        } catch (Exception e) {
            time.setText(model.getAddTime());
        }
    }
}
