/*
 * Turns a list of ArticleBean results into list rows, one row per article at the same index.
 * getView reuses recycled rows through a ViewHolder kept in the view tag. It highlights the
 * keyword in red in the title, authors and abstract, and fills the issuer, date and count labels
 * through AppUtils. It then shows or hides five marker labels. The caller must assign articles
 * before the list asks for its size.
 */
package com.drarorel.reader.core.search.main.adapter;

import android.content.Context;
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

import java.util.List;

import app.util.AppUtils;

import app.util2.HtmlHighlighter;

public class SearchResultAdapter extends BaseAdapter {

    /**
     * Not created by the constructor; the caller assigns it. getCount, getItem and getView all
     * read it directly, so it must be non-null by the time the list is shown.
     */
    public List<ArticleBean> articles;
    public LayoutInflater inflater;
    /**
     * Text that HtmlHighlighter marks in the title, author and abstract of every row.
     */
    public String keyword;

    public SearchResultAdapter(Context context, String keyword) {
        this.inflater = LayoutInflater.from(context);
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // Reads articles without a null check; an unassigned list throws here.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to articles.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated against the parent without being attached, and its holder is
        // stored as the tag. Recycled rows skip the view lookups by reading the tag back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_result_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        ArticleBean article = articles.get(position);
        // Set title
        holder.name.setText(HtmlHighlighter.highlightText(article.getName(),keyword,"#E6454A"));
        // Set author name
        String author = AppUtils.formatAuthors(article.getAuthor());
        // Authors are formatted first and highlighted second, so the keyword is matched against
        // the formatted text.
        holder.author.setText(HtmlHighlighter.highlightText(author.toString(),keyword,"#E6454A"));
        // Set Abstracts or full text
        String abstracts = TextUtils.isEmpty(article.getAbstracts()) ?
                article.getFullText() : article.getAbstracts();
        // TextUtils.isEmpty is true for both null and "", so an article whose abstract is "" shows
        // its full text instead.
        holder.abstracts.setText(HtmlHighlighter.highlightText(abstracts,keyword,"#E6454A"));
        // Set issuer
        holder.issuer.setText(AppUtils.degreeLabel(
                article.getSource(),
                article.getPeriodical(),
                article.getInstitutions(),
                article.getNewspaper(),
                article.getConference()
        ));
        // Set publish time
        holder.time.setText(AppUtils.publishDateText(
                article.getIdentity(),
                article.getSource(),
                article.getYear(),
                article.getPeriod(),
                article.getPublishDate()
        ));
        // Set download count and reference count
        holder.formatCount.setText(AppUtils.downloadCitedText(
                article.getDownloadCount(),
                article.getRefCount()
        ));
        // Set various markers
        holder.net.setVisibility("2".equals(article.getIdentity()) ? View.VISIBLE : View.GONE);
        // Each marker is visible only on an exact "Y" (or "2" for identity); null or any other
        // value hides it with GONE, which also removes its space. Visibility is set on every call
        // because a recycled row keeps the previous article's state.
        holder.sci.setVisibility("Y".equals(article.getSci()) ? View.VISIBLE : View.GONE);
        holder.ei.setVisibility("Y".equals(article.getEi()) ? View.VISIBLE : View.GONE);
        holder.core.setVisibility("Y".equals(article.getCore()) ? View.VISIBLE: View.GONE);
        holder.cssci.setVisibility("Y".equals(article.getCssci()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Inner, non-static holder whose fields are filled by the generated binding when it is
     * constructed.
     */
    public class ViewHolder {
        @BindView(R.id.search_result_listview_item_name) public TextView name;
        @BindView(R.id.search_result_listview_item_author) public TextView author;
        @BindView(R.id.search_result_listview_item_abstracts) public TextView abstracts;
        @BindView(R.id.search_result_listview_item_issuer) public TextView issuer;
        @BindView(R.id.search_result_listview_item_time) public TextView time;
        @BindView(R.id.search_result_listview_item_drinfo) public TextView formatCount;
        @BindView(R.id.search_result_listview_item_net) public TextView net;
        @BindView(R.id.search_result_listview_item_sci) public TextView sci;
        @BindView(R.id.search_result_listview_item_ei) public TextView ei;
        @BindView(R.id.search_result_listview_item_core) public TextView core;
        @BindView(R.id.search_result_listview_item_cssci) public TextView cssci;

        /**
         * The Unbinder returned by bind is discarded, so the fields stay bound for the life of the
         * holder.
         */
        public ViewHolder(View view) { ButterKnife.bind(this, view); }
    }
}
