/*
 * Shows a DSW0100 row: bind colours each part of the entry's related word that matches the entry's
 * keyword and writes the result into one TextView. The constructor attaches a ClickDispatcher for
 * the whole row that holds the DswAdapter.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSW.DSW0100;

import adapter.FooterAdapter;
import app.adapter.DswAdapter;
import app.ui.click.ClickDispatcher;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import model.ListItem;

public class DswKeywordHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public DswKeywordHolder(View itemView, DswAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 13));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSW0100 entry = (DSW0100) item;
        DswAdapter adapter = (DswAdapter) wrapper;
        TextView textView = (TextView) findView(R.id.dsw_0100_keyword);
        // The text shown is the related word, not an entry name; the keyword only selects which
        // parts of it get coloured.
        String relatedWord = entry.getRelated();
        String keyword = entry.getKeyWord();
        // HtmlHighlighter receives the colour as the hex string #E6454A, and its CharSequence
        // result is set directly on the view.
        CharSequence matches = HtmlHighlighter.highlightText(relatedWord, keyword, "#E6454A");
        textView.setText(matches);
    }
}
