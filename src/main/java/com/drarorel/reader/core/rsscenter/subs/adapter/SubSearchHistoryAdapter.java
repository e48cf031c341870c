/*
 * Shows a list of SearchNoteBean entries as one keyword text per row, recycling rows through a
 * ViewHolder kept in each row's tag. The caller assigns notes directly and must do so before any
 * list reads from the adapter.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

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

public class SubSearchHistoryAdapter extends BaseAdapter {

    public static class ViewHolder {
        @BindView(R.id.search_history_search_keyword)
        public TextView word;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /* member */
    public ArrayList<SearchNoteBean> notes;
    public LayoutInflater inflater;

    public SubSearchHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // notes is read without a null check, so it must be set before the adapter is attached to
        // a list.
        return notes.size();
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
    public View getView(int p, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and tags a new row only when no recycled view is given; otherwise the holder is
        // taken back from the tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.fragment_search_history_item_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.word.setText(notes.get(p).getKeyword());
        return convertView;
    }

}
