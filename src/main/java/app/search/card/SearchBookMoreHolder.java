/*
 * Holder for a row whose only behaviour is a tap on its wsc_0400_more view. The tap goes to a
 * ClickDispatcher along with this holder, the adapter and code 19. bind writes nothing to the
 * screen, so the row shows its layout as inflated.
 */
package app.search.card;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.WSC.WSC0400;

import adapter.FooterAdapter;
import app.ui.click.ClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;
import app.wsc.WscAdapter;

public class SearchBookMoreHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public SearchBookMoreHolder(View parent, WscAdapter adapter) {
        super(parent);
        // Wired once per holder rather than in bind, so the listener survives recycling without
        // being reattached.
        parent.findViewById(R.id.wsc_0400_more).setOnClickListener(new ClickDispatcher(this, adapter, 19));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        WSC0400 row = (WSC0400) data;
        WscAdapter wscAdapter = (WscAdapter) adapter;
    }
}
