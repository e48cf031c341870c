/*
 * Holds a static search entry. The constructor attaches the shared
 * CardClickListener.ZALSANIX_SEARCH listener to the search box once, and bind() leaves the view
 * untouched because no item data is shown.
 */
package app.pmi;

import android.view.View;
import android.widget.RelativeLayout;

import com.drarorel.reader.R;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.cardpurchase.CardClickListener;
import app.pmi.grid.PmiGridAdapter;
import model.ListItem;

public class SearchViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public SearchViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        ((RelativeLayout) findView(R.id.pmi_0200_search)).setOnClickListener(CardClickListener.ZALSANIX_SEARCH);
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        // Static search entry; nothing to bind.
    }
}
