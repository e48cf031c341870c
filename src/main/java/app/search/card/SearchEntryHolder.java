/*
 * Draws one entry hit in the search list. The entry name and its snapshot get the adapter's
 * sectionTitle highlighted in dark red, and an info line joins the book name, publisher and time.
 * A tap on the row goes to an ItemClickListener with code 16.
 */
package app.search.card;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.WSC.WSC0200;

import audio.dialog.ItemClickListener;
import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import app.util2.HtmlHighlighter;
import app.util.AppUtils;
import app.wsc.WscAdapter;

public class SearchEntryHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public SearchEntryHolder(View parent, WscAdapter adapter) {
        super(parent);
        parent.setOnClickListener(new ItemClickListener(this, adapter, 16));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        WSC0200 row = (WSC0200) data;
        WscAdapter wscAdapter = (WscAdapter) adapter;

        AppCompatTextView info = (AppCompatTextView) findView(R.id.wsc_0200_info);
        AppCompatTextView title = (AppCompatTextView) findView(R.id.wsc_0200_title);
        AppCompatTextView context = (AppCompatTextView) findView(R.id.wsc_0200_content);

        // The highlight term comes from the adapter rather than from the row, so every row the
        // adapter binds highlights the same term.
        title.setText(HtmlHighlighter.highlightText(row.getEntryName(), wscAdapter.sectionTitle, "#8F1413"));
        context.setText(HtmlHighlighter.highlightText(row.getSnapshot(), wscAdapter.sectionTitle, "#8F1413"));
        // Each part carries its own two-space separator only when present, so missing parts leave
        // no gap. For book A, no publisher and time T, the line reads "A  T  ".
        info.setText(AppUtils.formatLocale("%s%s%s", formatSpaced(row.getBookName()), formatSpaced(row.getPublish()), formatSpaced(row.getTime())));
    }

    public final String formatSpaced(String value) {
        // TextUtils.isEmpty treats null and "" alike, so either one gives an empty string.
        if (TextUtils.isEmpty(value)) return "";
        return AppUtils.formatLocale("%s  ", value);
    }
}
