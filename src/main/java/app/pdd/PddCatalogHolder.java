/*
 * Shows a book's catalog text in a row that collapses to five lines when the PDD0100 allows
 * expanding. An arrow drawable below the text points according to the item's open flag. The whole
 * row is clickable and hands this holder and the adapter to the click listener.
 */
package app.pdd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0100;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import app.util2.DensityUtils;
import app.detail2.ItemClickListener3;
import holder.BaseViewHolder;
import model.ListItem;

public class PddCatalogHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public Context context;


    public PddCatalogHolder(View itemView, final PddGridAdapter adapter) {
        super(itemView);
        context = itemView.getContext();
        itemView.setOnClickListener(new ItemClickListener3(this, itemView, adapter));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0100 entity = (PDD0100) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
        TextView textView = (TextView) findView(R.id.pdd_0100_catalog);
        textView.setText(entity.getCatalog());

        // Each branch resets line count and drawable, since a reused holder keeps whatever the
        // last bound item set.
        if (entity.isCanExpand()) {
            textView.setMaxLines(entity.isOpen() ? Integer.MAX_VALUE : 5);
            int res = entity.isOpen() ? R.drawable.pin_de_collapse_icon : R.drawable.pin_de_expand_icon;
            Drawable drawable = context.getResources().getDrawable(res);
            // Bounds must be set before setCompoundDrawables or nothing is drawn; the 10 dp
            // padding separates the text from the arrow.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, drawable);
            textView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 10F));
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setCompoundDrawables(null, null, null, null);
        }
    }
}
