/*
 * Lists journal articles, one row each, showing the title, author and publish time. The list is
 * set directly on the public field, and getCount treats a null list as empty. Each row keeps a
 * bound holder in its tag so recycled views skip the lookups. Status marks are attached to the
 * title text.
 */
package com.drarorel.reader.core.journal.detail.adpt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.core.base.util.mark.StatusMarkHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.JournalArticleBean;
import com.lanvarix.mark.library.MarkTextView;

import java.util.List;

public class JournalNetFirstListAdapter extends BaseAdapter {

    /**
     * Assigned from outside with no copy; change it and notify the adapter so counts and rows stay
     * in step.
     */
    public List<JournalArticleBean> articles;

    @Override
    public int getCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public JournalArticleBean getItem(int position) {
        // An index outside the list returns null instead of throwing.
        return (position >= 0 && position < articles.size()) ? articles.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_journal_net_first_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        JournalArticleBean item = getItem(position);
        holder.mAuthorView.setText(item.getAuthor());

        String publishDate = item.getPublishDate();
        // Only the first 10 characters are kept, so a 19-character value such as a date plus time
        // keeps just its date part. Null or shorter values pass through unchanged.
        if (publishDate != null && publishDate.length() > 10) {
            publishDate = publishDate.substring(0, 10);
        }

        holder.mTimeView.setText(publishDate);
        // The marks come from the article status and are drawn with the item_mark layout after the
        // title, starting at offset 0.
        holder.mTitleView.setMarkText(item.getTitle(), 0,
                StatusMarkHelper.getMarks(item.getStatus()), R.layout.item_mark);

        return view;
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
