/*
 * Shows a publisher's name and memo in a list row and opens the publisher's page when the row is
 * tapped. The constructor attaches a single action-0 click listener with this holder, the adapter
 * and the row view. At click time, that listener reads the current position and fetches the
 * publisher id from the adapter.
 */
package app.detail2;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0200;

import adapter.FooterAdapter;
import app.adapter3.AudioDetailIntroAdapter;
import app.util.AppUtils;
import holder.BaseViewHolder;
import model.ListItem;

public class PublisherViewHolder extends BaseViewHolder {
    public PublisherViewHolder(final View itemView, final AudioDetailIntroAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 0));
    }

    @Override
    public void bind(final ListItem item, final int position, final FooterAdapter adapter) {
        final ADI0200 data = (ADI0200) item;
        AudioDetailIntroAdapter detailAdapter = (AudioDetailIntroAdapter) adapter;
        final TextView publisherView = (TextView) findView(R.id.adi_0200_publisher);
        final TextView infoView = (TextView) findView(R.id.adi_0200_info);
        publisherView.setText(data.getPublisherName());
        infoView.setText(data.getPublisherMemo());
        // The memo view is hidden entirely when the memo is blank, so the row shrinks to the name
        // alone.
        infoView.setVisibility(AppUtils.isBlank(data.getPublisherMemo())
                                  ? View.GONE
                                  : View.VISIBLE);
    }
}
