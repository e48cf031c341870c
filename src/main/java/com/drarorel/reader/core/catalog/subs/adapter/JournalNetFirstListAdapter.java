/*
 * Lists JournalArticleBean entries, showing each article's author, its publish date cut to at most
 * ten characters, and a title marked with text derived from the article's status. Callers assign
 * articles directly. Rows reuse their view and ViewHolder through the view's tag.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.JournalArticleBean;
import com.lanvarix.mark.library.MarkTextView;

import app.util.AppUtils;
import util.StringUtil;

import java.util.List;

public class JournalNetFirstListAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports zero rows.
     */
    public List<JournalArticleBean> articles;

    @Override
    public int getCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public JournalArticleBean getItem(int position) {
        // A position outside the list returns null rather than throwing.
        if (position >= 0 && position < articles.size()) return articles.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = StringUtil.inflate(parent, R.layout.item_journal_net_first_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JournalArticleBean article = getItem(position);
        holder.mAuthorView.setText(article.getAuthor());
        String publishDate = article.getPublishDate();
        // A value longer than ten characters keeps only its first ten. Values of ten characters or
        // fewer, and null, are passed through unchanged.
        holder.mTimeView.setText(publishDate != null && publishDate.length() > 10 ? publishDate.substring(0, 10) : publishDate);
        // The title is passed along with the marks from AppUtils.statusMarks for this article's
        // status and the item_mark layout.
        holder.mTitleView.setMarkText(article.getTitle(), 0, AppUtils.auditStatusText(article.getStatus()), R.layout.item_mark);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.net_first_list_author)
        public TextView mAuthorView;

        @BindView(R.id.net_first_list_time)
        public TextView mTimeView;

        @BindView(R.id.net_first_list_title)
        public MarkTextView mTitleView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
