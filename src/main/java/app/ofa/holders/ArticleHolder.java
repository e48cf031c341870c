/*
 * Renders one article row of a results list. The item is cast to OFA0200, and its views are looked
 * up on every bind. They are filled with the title and a status mark, the authors, the abstract
 * (or the full text when there is none), the periodical with its publish date, the index badges
 * and the download and citation counts. The click listener is installed once in the constructor
 * through ClickDispatcher, which receives the holder, the adapter and the code 20.
 */
package app.ofa.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0200;
import com.lanvarix.mark.library.MarkTextView;

import adapter.FooterAdapter;
import app.ui.click.ClickDispatcher;
import app.util.AppUtils;
import holder.BaseViewHolder;
import model.ListItem;
import ofa.adapter.OfaAdapter;

import java.util.Locale;

public class ArticleHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public ArticleHolder(View view, OfaAdapter context) {
        super(view);
        // Set at construction rather than in bind, so a recycled holder that is bound again keeps
        // a single listener.
        view.setOnClickListener(new ClickDispatcher(this, context, 20));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        // The cast assumes that only OFA0200 items reach this holder; any other ListItem throws
        // ClassCastException here.
        OFA0200 entity = (OFA0200) item;
        OfaAdapter context = (OfaAdapter) adapter;

        MarkTextView title = (MarkTextView) findView(R.id.ofa_0200_title);
        TextView author = (TextView) findView(R.id.ofa_0200_author);
        TextView desc = (TextView) findView(R.id.ofa_0200_desc);
        TextView year = (TextView) findView(R.id.ofa_0200_year);
        TextView net = (TextView) findView(R.id.ofa_0200_net);
        TextView sci = (TextView) findView(R.id.ofa_0200_sci);
        TextView ei = (TextView) findView(R.id.ofa_0200_ei);
        TextView core = (TextView) findView(R.id.ofa_0200_core);
        TextView cssci = (TextView) findView(R.id.ofa_0200_cssci);
        TextView download = (TextView) findView(R.id.ofa_0200_down_count);

        // The mark text comes from the article status and is drawn with the item_mark layout next
        // to the name.
        title.setMarkText(entity.getName(), AppUtils.auditStatusText(entity.getArticleStatus()), R.layout.item_mark);
        author.setText(AppUtils.formatAuthors(entity.getAuthor()).toString());
        // TextUtils.isEmpty is true for both null and "", so in either case the full text is
        // shown. For example, an abstract of "" with full text "ABC" shows "ABC".
        desc.setText(TextUtils.isEmpty(entity.getAbstracts()) ? entity.getFullText() : entity.getAbstracts());
        // Periodical and date are joined by one space; a null periodical prints as "null" through
        // %s.
        year.setText(String.format(Locale.getDefault(), "%s %s", entity.getPeriodical(), AppUtils.publishDateText(entity.getIdentity(), entity.getSource(), entity.getYear(), entity.getPeriod(), entity.getPublishDate())));
        // Each badge shows only for "Y" in any case ("y" also counts); null or "N" hides it, and
        // GONE lets the remaining badges close the gap.
        sci.setVisibility("Y".equalsIgnoreCase(entity.getSci()) ? View.VISIBLE : View.GONE);
        ei.setVisibility("Y".equalsIgnoreCase(entity.getEi()) ? View.VISIBLE : View.GONE);
        core.setVisibility("Y".equalsIgnoreCase(entity.getCore()) ? View.VISIBLE : View.GONE);
        cssci.setVisibility("Y".equalsIgnoreCase(entity.getCssci()) ? View.VISIBLE : View.GONE);
        // The net badge needs identity to equal "2" exactly; the same identity also feeds
        // publishDateText.
        net.setVisibility("2".equals(entity.getIdentity()) ? View.VISIBLE : View.GONE);
        download.setText(AppUtils.downloadCitedText(entity.getDownloadCount(), entity.getRefCount()));
    }
}
