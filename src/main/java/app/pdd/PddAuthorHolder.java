/*
 * Shows an author row: the author name plus an abstract that can collapse to five lines, with an
 * expand or collapse arrow drawn under it. Clicks on the abstract go to the shared click handler
 * built with this holder and the adapter. The open state lives on the bound PDD0200, so each bind
 * redraws the row from it.
 */
package app.pdd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0200;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import app.util2.DensityUtils;
import app.detail2.ItemClickHandler;
import holder.BaseViewHolder;
import model.ListItem;

public class PddAuthorHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public Context context;

    public PddAuthorHolder(View itemView, final PddGridAdapter adapter) {
        super(itemView);
        context = itemView.getContext();
        // The listener sits on the abstract text only, so taps elsewhere in the row are not
        // handled here.
        itemView.findViewById(R.id.pdd_0200_abstract).setOnClickListener(new ItemClickHandler(this, itemView, adapter, 0x0f));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0200 entity = (PDD0200) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
        TextView author = (TextView) findView(R.id.pdd_0200_author);
        TextView abs = (TextView) findView(R.id.pdd_0200_abstract);
        author.setText(entity.getAuthorName());
        abs.setText(entity.getAuthorAbstract());

        // Both branches set max lines and drawables because a recycled holder keeps the previous
        // item's state; without the else branch a non-expandable item could stay clipped at five
        // lines with an arrow.
        if (entity.isCanExpand()) {
            abs.setMaxLines(entity.isOpen() ? Integer.MAX_VALUE : 5);
            int res = entity.isOpen() ? R.drawable.pin_de_collapse_icon : R.drawable.pin_de_expand_icon;
            Drawable drawable = context.getResources().getDrawable(res);
            // setCompoundDrawables draws nothing for a drawable without bounds, so it is sized to
            // its own minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            abs.setCompoundDrawables(null, null, null, drawable);
            abs.setCompoundDrawablePadding(DensityUtils.dp2px(context, 10F));
        } else {
            abs.setMaxLines(Integer.MAX_VALUE);
            abs.setCompoundDrawables(null, null, null, null);
        }
    }
}
