/*
 * Binds the summary line of a mixed search result item; the adapter's viewType decides whether the
 * summary text view is shown.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import mix.art.MixArtViewHolder0100;
import mix.art2.MixArtAdapter;
import model.ListItem;

public class MixSearchSummaryHolder extends BaseViewHolder {

    public MixSearchSummaryHolder(View itemView, MixArtAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem model, int position, FooterAdapter adapter) {
        MixArtViewHolder0100 viewModel = (MixArtViewHolder0100) model;
        MixArtAdapter mAdapter = (MixArtAdapter) adapter;

        TextView summary = (TextView) findView(R.id.mix_search_item_summary);

        // viewType 0 hides the summary and 1 shows it; any other value leaves whatever visibility
        // the recycled view already had.
        switch (mAdapter.viewType) {
            case 0:
                summary.setVisibility(View.GONE);
                break;
            case 1:
                summary.setVisibility(View.VISIBLE);
                break;
        }
    }
}
