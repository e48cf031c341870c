/*
 * Holder for a row whose only behaviour is a tap on its wsc_0100_more view. The tap goes to an
 * ItemClickDispatcher along with this holder, the adapter and code 19. bind sets nothing, so the
 * row shows its layout as inflated.
 */
package app.search.card;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.WSC.WSC0100;

import adapter.FooterAdapter;
import app.recycler.click.ItemClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;
import app.wsc.WscAdapter;

public class SearchMoreHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public SearchMoreHolder(View parent, WscAdapter adapter) {
        super(parent);
        // Wired once in the constructor rather than in bind, so the click handler stays attached
        // across recycling.
        parent.findViewById(R.id.wsc_0100_more).setOnClickListener(new ItemClickDispatcher(this, adapter, 19));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        WSC0100 row = (WSC0100) data;
        WscAdapter wscAdapter = (WscAdapter) adapter;
    }
}
