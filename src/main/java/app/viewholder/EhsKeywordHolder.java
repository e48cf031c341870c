/*
 * Shows an EHS0100 row: bind colours each part of the entry name that matches the entry's keyword
 * and writes the result into the ehs_0100_keyword TextView. The constructor attaches an
 * ItemClickListener3 for the whole row that holds the EhsAdapter.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.EHS.EHS0100;

import adapter.FooterAdapter;
import app.adapter.EhsAdapter;
import app.detail2.ItemClickListener3;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import model.ListItem;

public class EhsKeywordHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public EhsKeywordHolder(View itemView, EhsAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 12));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        EHS0100 entry = (EHS0100) item;
        EhsAdapter adapter = (EhsAdapter) wrapper;
        // The local is named dse_0100_keyword, but it holds the ehs_0100_keyword view.
        TextView dse_0100_keyword = (TextView) findView(R.id.ehs_0100_keyword);
        String entryName = entry.getEntryName();
        String keyword = entry.getKeyWord();
        // HtmlHighlighter receives the colour as the hex string #E6454A, the same colour as the
        // DSE and DSW keyword rows.
        CharSequence matches = HtmlHighlighter.highlightText(entryName, keyword, "#E6454A");
        dse_0100_keyword.setText(matches);
    }
}
