/*
 * Fills one article row of the search results from an ISR0100 item. Title and summary have marker
 * sequences stripped and the adapter's keyword highlighted in red, and a listed article status
 * adds a tag beside the title. Author and summary views are hidden when empty. The publication
 * line is built by one of two rules, chosen by the source library.
 */
package app.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISR.ISR0100;
import com.lanvarix.mark.library.MarkTextView;

import app.holder4.ItemClickListener;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import ui.adapter.ArticleSearchResultAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class ArticleHolder extends BaseViewHolder {

    public ArticleHolder(View itemView, ArticleSearchResultAdapter adapter) {
        super(itemView);
        // Row clicks reach ItemClickListener with this holder, the adapter and action code 4.
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 4));
    }

    public static String stripMarkers(String text) {
        if (AppUtils.isBlank(text)) return "";
        return text.replaceAll("~#@", "").replaceAll("@#~", "");
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ISR0100 article = (ISR0100) item;
        ArticleSearchResultAdapter resultAdapter = (ArticleSearchResultAdapter) adapter;

        MarkTextView titleView = (MarkTextView) findView(R.id.isr_0100_title);
        TextView authorView = (TextView) findView(R.id.isr_0100_author);
        TextView abstractView = (TextView) findView(R.id.isr_0100_abstract);
        TextView downView = (TextView) findView(R.id.isr_0100_down);
        TextView publishView = (TextView) findView(R.id.isr_0100_publish);

        String tip = "";
        String status = article.getArticleStatus();
        // A null status, or a code not listed below, leaves tip empty and the title untagged.
        if (status != null) {
            switch (status) {

                case "2": {
                    tip = "撤回";
                    break;
                }

                case "1": {
                    tip = "已勘误";
                    break;
                }

                case "3": {
                    tip = "未勘误";
                    break;
                }

                case "4":
                case "8": {
                    tip = "撤稿";
                    break;
                }

                case "6": {
                    tip = "关注";
                    break;
                }

                case "7": {
                    tip = "取消关注";
                    break;
                }

            }
        }

        // setMarkText draws the tip with the layout_article_status layout beside the highlighted
        // title.
        if (!AppUtils.isBlank(tip)) {
            titleView.setMarkText(HtmlHighlighter.highlightText(stripMarkers(article.getTitle()), resultAdapter.keyword, "#E6454A"), tip, R.layout.layout_article_status);
        } else {
            titleView.setText(HtmlHighlighter.highlightText(stripMarkers(article.getTitle()), resultAdapter.keyword, "#E6454A"));
        }

        String authors = AppUtils.formatAuthors(stripMarkers(article.getAuthor())).toString();
        authorView.setText(authors);
        authorView.setVisibility(AppUtils.isBlank(authors) ? View.GONE : View.VISIBLE);

        // A null or empty summary falls back to the content, and null content to "". A summary of
        // only spaces is not empty, so it is kept, trimmed to "" and hidden below.
        String summary = (TextUtils.isEmpty(article.getSummary()) ? AppUtils.defaultIfBlank(article.getContent(), "") : article.getSummary()).trim();
        abstractView.setText(HtmlHighlighter.highlightText(stripMarkers(summary), resultAdapter.keyword, "#E6454A"));
        abstractView.setVisibility(summary.length() > 0 ? View.VISIBLE : View.GONE);

        String year, period, magaLibrary, publishName, pubTime = "";
        year = article.getYear();
        period = article.getPeriod();
        magaLibrary = article.getMagaLibrary();
        pubTime = article.getPublicationTime();
        publishName = stripMarkers(article.getPublishName());

        if ("CCND".equalsIgnoreCase(magaLibrary)) {
            if (!AppUtils.isBlank(pubTime)) {
                String[] times = pubTime.split("-");
                // Only a three-part date is reformatted: "2021-03-15" becomes "2021年03月15日", while
                // "2021-03" keeps its text.
                if (times.length == 3)
                    pubTime = times[0] + "年" + times[1] + "月" + times[2] + "日";
            } else {
                pubTime = "";
            }
        } else {
            // Each part is added only when present: year "2021" and period "04" give "2021年04期",
            // and both missing give "".
            pubTime = (AppUtils.isBlank(year) ? "" : year + "年")
                    + (AppUtils.isBlank(period) ? "" : period + "期");
        }

        publishView.setText(AppUtils.formatLocale("%s  %s", publishName, pubTime));
        // A blank download count shows as "0".
        downView.setText(AppUtils.isBlank(article.getDownloadCount()) ? "0" : article.getDownloadCount());
    }

}
