/*
 * Shows the heading of a recommendation section, choosing one of two icon and title pairs from the
 * PDD0300 type field. The whole row forwards clicks to the shared listener with this holder and
 * the adapter.
 */
package app.pdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0300;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import app.detail2.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;

public class PddSimilarHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public PddSimilarHolder(View itemView, final PddGridAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 20));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0300 entity = (PDD0300) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
        ImageView icon = (ImageView) findView(R.id.pdd_0300_icon);
        TextView title = (TextView) findView(R.id.pdd_0300_title);
        // Calling equals on the literal sends a null type to the else branch, and any type other
        // than this exact string also gets the second icon and title.
        if ("同类作品推荐".equals(entity.getTYPE())) {
            icon.setImageResource(R.drawable.pin_de_similar_icon);
            title.setText("同类作品推荐");
        } else {
            icon.setImageResource(R.drawable.pin_de_recom_icon);
            title.setText("精心挑选");
        }
    }
}
