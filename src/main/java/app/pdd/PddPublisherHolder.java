/*
 * Binds a publisher row from a PDD0700: the publisher name plus a memo line that is hidden when
 * the memo is blank. Only the inner layout view is clickable, wired to the shared click handler
 * with this holder and the adapter.
 */
package app.pdd;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0700;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import app.detail2.ItemClickHandler;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;

public class PddPublisherHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public PddPublisherHolder(final View itemView, final PddGridAdapter adapter) {
        super(itemView);
        // The listener goes on the inner layout rather than on itemView, so only that area of the
        // row responds to taps.
        itemView.findViewById(R.id.pdd_0700_layout).setOnClickListener(new ItemClickHandler(this, adapter, itemView, 0x10));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0700 entity = (PDD0700) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
        TextView publisher = (TextView) findView(R.id.pdd_0700_publisher);
        TextView info = (TextView) findView(R.id.pdd_0700_info);
        publisher.setText(entity.getPublishingName());
        info.setText(entity.getMemo());
        // This is set on each bind so a reused row matches the current memo.
        info.setVisibility(AppUtils.isBlank(entity.getMemo()) ? View.GONE : View.VISIBLE);
    }
}
