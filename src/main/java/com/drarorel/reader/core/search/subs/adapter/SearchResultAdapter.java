/*
 * A BaseAdapter that renders ArticleBean search hits into rows of a ListView. The constructor
 * captures the search keyword for highlighting and loads a set of read-log codes from SearchDao.
 * The list itself arrives through the public items field, which must be set before the list asks
 * for a count. getView reuses rows through a ViewHolder kept in the view tag, then fills the
 * title, authors, abstract, source, date, counts and index badges. displayMode decides whether the
 * abstract is shown.
 */
package com.drarorel.reader.core.search.subs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.lanvarix.mark.library.MarkTextView;

import java.util.List;
import java.util.Set;

import app.database.SearchDao;
import app.doctype.ContentLevel;
import app.util2.HtmlHighlighter;
import app.util.AppUtils;

public class SearchResultAdapter extends BaseAdapter {


    public final LayoutInflater           inflater;
    /**
     * Nothing here assigns this list, and getCount, getItem and getView index into it directly.
     */
    public List<ArticleBean>           items;

    /**
     * The set is fetched once in the constructor and afterwards only queried with contains to
     * colour visited titles.
     */
    public final Set<String>           visitedCodes;
    public final String                keyword;
    /**
     * Public and mutable; getView reads its ordinal on every row it renders.
     */
    public       ContentLevel displayMode = ContentLevel.精简内容;

    public SearchResultAdapter(Context context, String keyword) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.keyword = keyword;
        this.visitedCodes = SearchDao.getInstance().getReadLogIds();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the slot and not the article.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // With a null parent, the layout params on the row root are not resolved against
            // viewGroup.
            view = inflater.inflate(R.layout.search_result_listview_item, null);
            holder = new ViewHolder(view);
            // The holder is kept in the tag so a recycled row skips the view lookups that
            // ButterKnife.bind performs.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ArticleBean arti = items.get(position);

        // A row counts as viewed if the article code appears in the read log or the bean itself is
        // flagged read. Viewed titles get #888888 and the rest get #242796.
        boolean viewed = visitedCodes.contains(arti.getCode()) || arti.isRead();
        holder.name.setTextColor(Color.parseColor(viewed ? "#888888" : "#242796"));
        // Keyword matches are highlighted in #E6454A, and a mark built from the article's audit
        // status is drawn using the item_mark layout.
        holder.name.setMarkText(HtmlHighlighter.highlightText(arti.getName(), keyword, "#E6454A"), AppUtils.auditStatusText(arti.getArticleStatus()), R.layout.item_mark);

        String FormatedAuthor = AppUtils.formatAuthors(arti.getAuthor()).toString();
        holder.author.setText(HtmlHighlighter.highlightText(FormatedAuthor, keyword, "#E6454A"));
        // The whole author container is hidden when the formatted author text is blank, not just
        // the author text view.
        holder.authorContainer.setVisibility(AppUtils.isBlank(FormatedAuthor) ? View.GONE : View.VISIBLE);

        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // full text.
        String abstractContent = TextUtils.isEmpty(arti.getAbstracts()) ? arti.getFullText() : arti.getAbstracts();
        abstractContent = abstractContent.trim();
        holder.abstracts.setText(HtmlHighlighter.highlightText(abstractContent, keyword, "#E6454A"));
        // the first display mode shows the abstract, the second hides it, others leave it as it is
        switch (displayMode.ordinal()) {
            case 0:
                holder.abstracts.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.abstracts.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // 文献来源
        holder.issuer.setText(AppUtils.degreeLabel(arti.getSource(), arti.getPeriodical(), arti.getInstitutions(), arti.getNewspaper(), arti.getConference()));

        // 文献时间
        holder.time.setText(AppUtils.publishDateText(arti.getIdentity(), arti.getSource(), arti.getYear(), arti.getPeriod(), arti.getPublishDate()));

        // 下载数和被引数
        holder.drinfo.setText(AppUtils.downloadCitedText(arti.getDownloadCount(), arti.getRefCount()));

        // 网络首发
        holder.net.setVisibility("2".equals(arti.getIdentity()) ? View.VISIBLE : View.GONE);

        // 索引
        holder.sci.setVisibility("Y".equals(arti.getSci()) ? View.VISIBLE : View.GONE);
        holder.ei.setVisibility("Y".equals(arti.getEi()) ? View.VISIBLE : View.GONE);
        holder.core.setVisibility("Y".equals(arti.getCore()) ? View.VISIBLE : View.GONE);
        holder.cssci.setVisibility("Y".equals(arti.getCssci()) ? View.VISIBLE : View.GONE);
        return view;
    }

    public final class ViewHolder {
        @BindView(R.id.search_result_listview_item_name)
        public MarkTextView name;

        @BindView(R.id.search_result_listview_item_author)
        public TextView author;

        @BindView(R.id.search_result_listview_item_abstracts)
        public TextView abstracts;

        @BindView(R.id.search_result_listview_item_issuer)
        public TextView issuer;

        @BindView(R.id.search_result_listview_item_time)
        public TextView time;

        @BindView(R.id.search_result_listview_item_drinfo)
        public TextView drinfo;

        @BindView(R.id.search_result_listview_item_net)
        public TextView net;

        @BindView(R.id.search_result_listview_item_sci)
        public TextView sci;

        @BindView(R.id.search_result_listview_item_ei)
        public TextView ei;

        @BindView(R.id.search_result_listview_item_core)
        public TextView core;

        @BindView(R.id.search_result_listview_item_cssci)
        public TextView cssci;

        @BindView(R.id.search_result_listview_item_author_container)
        public View authorContainer;

        public ViewHolder(View view) {
            // The Unbinder returned by bind is discarded here, so these fields stay set for as
            // long as the row view lives.
            ButterKnife.bind(this, view);
        }
    }
}
