/*
 * Shows saved search history entries in a BaseAdapter-backed list, one keyword TextView for each
 * SearchNoteBean. Unlike the hot search list it has no row cap, so every note becomes a row. Row
 * views are recycled through the ViewHolder kept in each view's tag.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;

import java.util.ArrayList;

/**
 * 类说明：搜索历史的adapter
 */
public class CorpusSearchHistoryAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * Assigned by callers; getCount treats null as an empty list.
     */
    public ArrayList<SearchNoteBean> notes;

    public CorpusSearchHistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return notes == null ? 0 : notes.size();
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_corpus_search_history_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so no new lookups are done. This relies
            // on every view from this adapter having been created by the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.word.setText(notes.get(position).getKeyword());

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.search_history_search_keyword)
        public TextView word;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
