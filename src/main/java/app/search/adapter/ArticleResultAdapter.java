/*
 * Binds article search results to list rows. The adapter holds the escaped search keyword, a set
 * of already-read codes and a display mode. Each ArticleViewHolder reads these through the outer
 * instance when it binds. A row highlights the keyword in the title, authors and abstract, greys
 * out read articles, and shows or hides the abstract and the index badges from the bean's fields.
 */
package app.search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.lanvarix.mark.library.MarkTextView;

import adapter.FooterAdapter;

import app.database.SearchDao;

import app.detail2.ItemClickListener2;

import app.doctype.ContentLevel;

import app.util.AppUtils;

import app.util2.HtmlHighlighter;

import model.ListItem;

import holder.BaseViewHolder;

import java.util.List;
import java.util.Set;

public class ArticleResultAdapter extends FooterAdapter<ArticleBean> {
    public final String keyword;
    /**
     * Read once when the adapter is built, so codes that become read later only grey a title if
     * the bean itself reports isRead.
     */
    public final Set<String> readCodes = SearchDao.getInstance().getReadLogIds();
    /**
     * Changing this takes effect only for rows bound afterwards; its ordinal chooses whether
     * abstracts show.
     */
    public ContentLevel displayMode = ContentLevel.精简内容;

    public ArticleResultAdapter(List<ArticleBean> data, String keyword) {
        super(data);
        // Only '+' is escaped, because the keyword later acts as a regex pattern. For example,
        // "C++" is stored as C\+\+. A null keyword throws here.
        this.keyword = keyword.replace("+", "\\+");
    }

    @Override
    public BaseViewHolder createItemViewHolder(int view_type, View view) {
        BaseViewHolder viewHolder = null;
        // Only the result row layout gets a holder; any other view type yields null from this
        // method.
        if (view_type == R.layout.search_result_listview_item) {
            viewHolder = new ArticleViewHolder(view, this);
        }
        return viewHolder;
    }

    public class ArticleViewHolder extends BaseViewHolder {
        public static final int viewType = 0;

        public ArticleViewHolder(View view, ArticleResultAdapter adapter) {
            super(view);
            // Clicks go to ItemClickListener2, which gets this holder, the adapter and the row
            // view.
            view.setOnClickListener(new ItemClickListener2(this, adapter, view, 26));
        }

        @Override
        public void bind(ListItem item, int position, FooterAdapter adapter) {
            ArticleBean bean = (ArticleBean) item;
            MarkTextView nameView = (MarkTextView) findView(R.id.search_result_listview_item_name);
            TextView authorView = (TextView) findView(R.id.search_result_listview_item_author);
            TextView abstractView = (TextView) findView(R.id.search_result_listview_item_abstracts);
            TextView issuerView = (TextView) findView(R.id.search_result_listview_item_issuer);
            TextView timeView = (TextView) findView(R.id.search_result_listview_item_time);
            TextView drInfoView = (TextView) findView(R.id.search_result_listview_item_drinfo);
            TextView internetView = (TextView) findView(R.id.search_result_listview_item_net);
            TextView sciView = (TextView) findView(R.id.search_result_listview_item_sci);
            TextView eiView = (TextView) findView(R.id.search_result_listview_item_ei);
            TextView coreView = (TextView) findView(R.id.search_result_listview_item_core);
            TextView cssciView = (TextView) findView(R.id.search_result_listview_item_cssci);
            View  authorContainer = findView(R.id.search_result_listview_item_author_container);
            // A title is grey #888888 when its code is in the read snapshot or the bean is flagged
            // read; otherwise it is #242796.
            nameView.setTextColor(Color.parseColor(ArticleResultAdapter.this.readCodes.contains(bean.getCode()) || bean.isRead() ? "#888888" : "#242796"));
            // set name
            nameView.setMarkText(
                    HtmlHighlighter.highlightRegex(bean.getName(), ArticleResultAdapter.this.keyword, "#E6454A", 2),
                    AppUtils.auditStatusText(bean.getArticleStatus()),
                    R.layout.item_mark);
            // set author
            String author = AppUtils.formatAuthors(bean.getAuthor()).toString();
            // The author line uses plain-text highlighting, while the title and abstract use the
            // regex form with mode 2.
            authorView.setText(HtmlHighlighter.highlightText(author, ArticleResultAdapter.this.keyword, "#E6454A"));
            // The whole author row is hidden when the formatted author string is empty.
            authorContainer.setVisibility(AppUtils.isEmpty(author) ? View.GONE : View.VISIBLE);
            // set abstracts
            String highlight = TextUtils.isEmpty(bean.getAbstracts()) ? bean.getFullText() : bean.getAbstracts();
            // An empty abstract falls back to the full text before it is trimmed and highlighted.
            abstractView.setText(HtmlHighlighter.highlightRegex(highlight.trim(), ArticleResultAdapter.this.keyword, "#E6454A", 2));
            // Ordinal 0 shows the abstract and 1 hides it. Any other ordinal leaves the visibility
            // that a recycled row already had.
            switch (ArticleResultAdapter.this.displayMode.ordinal()) {
                case 0:
                    abstractView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    abstractView.setVisibility(View.GONE);
                    break;
            }
            // set issuer
            issuerView.setText(AppUtils.degreeLabel(bean.getSource(), bean.getPeriodical(), bean.getInstitutions(), bean.getNewspaper(), bean.getConference()));
            timeView.setText(AppUtils.publishDateText(bean.getIdentity(), bean.getSource(), bean.getYear(), bean.getPeriod(), bean.getPublishDate()));
            drInfoView.setText(AppUtils.downloadCitedText(bean.getDownloadCount(), bean.getRefCount()));
            // The internet badge shows only for identity "2".
            internetView.setVisibility("2".equals(bean.getIdentity()) ? View.VISIBLE : View.GONE);
            // Each index badge shows only for an exact "Y"; a null field compares false and hides
            // it.
            sciView.setVisibility("Y".equals(bean.getSci()) ? View.VISIBLE : View.GONE);
            eiView.setVisibility("Y".equals(bean.getEi()) ? View.VISIBLE : View.GONE);
            coreView.setVisibility("Y".equals(bean.getCore()) ? View.VISIBLE : View.GONE);
            cssciView.setVisibility("Y".equals(bean.getCssci()) ? View.VISIBLE : View.GONE);
        }
    }
}
