/*
 * Feeds a list view with hot search rows, each showing the title of a COR0001, and caps the list
 * at ten rows. getView reuses the ViewHolder stored in a convertView's tag, so view lookups happen
 * only once for each inflated row.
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
import com.drarorel.reader.bean.COR.COR0001;

import java.util.List;

/**
 * 类说明：热门搜索-adapter
 */
public class CorpusHotSearchAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * Callers set this field directly; null gives an empty list.
     */
    public List<COR0001> items;

    public CorpusHotSearchAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Caps the rows at ten, so 15 items show 10 and 4 items show 4. Positions passed to
        // getView and getItem therefore stay below the cap and inside the list.
        return items == null ? 0 : Math.min(items.size(), 10);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_corpus_hot_search, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.keyword.setText(items.get(position).getTitle());
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.hot_search_keyword)
        public TextView keyword;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
