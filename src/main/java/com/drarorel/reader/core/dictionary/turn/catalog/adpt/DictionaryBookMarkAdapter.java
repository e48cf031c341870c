/*
 * Supplies rows for the dictionary bookmark list. The fragment assigns the items list directly to
 * this adapter. getView inflates a new row or reuses one, then shows a title taken from the
 * bookmark's extend field. That field is parsed as a JSON object and its TITLE value is shown; if
 * parsing throws, the raw field text is shown instead. Each row view carries its ViewHolder as its
 * tag, so recycled rows skip the view lookup.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import java.util.ArrayList;

public class DictionaryBookMarkAdapter extends BaseAdapter {
    /**
     * Set from outside the adapter; while it is null the list reports zero rows.
     */
    public ArrayList<CollectionModel> items;
    public LayoutInflater inflater;

    public DictionaryBookMarkAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_book_mark_of_dictionary, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectionModel model = items.get(position);
        // 解析JSON数据
        String title = model.getExtendField();
        // Example: an extend field of {"TITLE":"Preface"} shows Preface. If parsing throws, for
        // instance on text that is not a JSON object, the catch falls back to the unparsed string.
        try {
            JSONObject json = JSON.parseObject(title);
            title = json.getString("TITLE");
        } catch (Exception e) {
            title = model.getExtendField();
        }
        holder.title.setText(title);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.book_mark_title)
        public TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
