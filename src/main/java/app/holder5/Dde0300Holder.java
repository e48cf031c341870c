/*
 * Holds a DDE0300 row whose only work is attaching a click listener at construction; bind casts
 * the item and adapter but sets no views.
 */
package app.holder5;

import android.view.View;

import com.drarorel.reader.bean.DDE.DDE0300;

import app.detail2.ItemClickListener2;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import app.adapter4.DdeItemAdapter;

public class Dde0300Holder extends BaseViewHolder {

    public static final int viewType = 0;

    public Dde0300Holder(View itemView, DdeItemAdapter callBack) {
        super(itemView);
        // A mismatched item or adapter type in bind fails with a ClassCastException.
        itemView.setOnClickListener(new ItemClickListener2(this, callBack, itemView, 10));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter outerAdapter) {
        DDE0300 bean = (DDE0300) listItem;
        DdeItemAdapter adapter = (DdeItemAdapter) outerAdapter;
    }
}
