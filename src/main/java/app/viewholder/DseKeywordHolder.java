/*
 * Shows a DSE0100 row: bind takes the entry name, colours each part of it that matches the entry's
 * own keyword, and writes the result into a single TextView. The constructor attaches a click
 * handler for the whole row that holds the DseAdapter.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSE.DSE0100;

import adapter.FooterAdapter;
import app.adapter.DseAdapter;
import app.detail2.ItemClickHandler;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import model.ListItem;

public class DseKeywordHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public DseKeywordHolder(View itemView, DseAdapter adapter) {
        super(itemView);
        // The handler captures the holder rather than an entry, so one handler serves every item
        // this holder is later bound to.
        itemView.setOnClickListener(new ItemClickHandler(this, adapter, itemView, 7));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSE0100 entry = (DSE0100) item;
        DseAdapter adapter = (DseAdapter) wrapper;
        TextView textView = (TextView) findView(R.id.dse_0100_keyword);
        String entryName = entry.getEntryName();
        String keyword = entry.getKeyWord();
        // HtmlHighlighter receives the colour as the hex string #E6454A, and its CharSequence
        // result goes straight into the view.
        CharSequence matches = HtmlHighlighter.highlightText(entryName, keyword, "#E6454A");
        textView.setText(matches);
    }
}
