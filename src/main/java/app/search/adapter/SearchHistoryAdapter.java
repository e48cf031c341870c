/*
 * Shows past searches as rows with a keyword and a condition label. Each row's stored condition
 * name is matched against eight known names. Each match sets its own label text and left icon
 * through ViewUtils. Rows are recycled through a HistoryViewHolder kept in the view tag, and the
 * caller supplies the notes list.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;

import app.util2.ViewUtils;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Must be assigned before the list first asks for its count; getCount has no null check.
     */
    public ArrayList<SearchNoteBean> notes;

    public SearchHistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return notes.size();
    }

    public Object getItem(int position) {
        return notes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        // A recycled row reuses the holder tagged on it, avoiding repeated findViewById.
        if (convertView != null) {
            holder = (HistoryViewHolder) convertView.getTag();
        } else {
            holder = new HistoryViewHolder();
            convertView = inflater.inflate(R.layout.fragment_search_history_item, null);
            holder.conditionView = (TextView) convertView.findViewById(R.id.search_history_search_condition);
            holder.keywordView = (TextView) convertView.findViewById(R.id.search_history_search_keyword);
            convertView.setTag(holder);
        }
        SearchNoteBean note = notes.get(position);
        holder.keywordView.setText(note.getKeyword());
        // The first branch displays exactly the stored name. Every later branch displays a label
        // that inserts one character between the two characters of the stored name.
        if ("\u5173\u952e\u8bcd".equals(note.getConditionName())) {
            holder.conditionView.setText("\u5173\u952e\u8bcd");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_keyword);
        } else if ("\u4e3b\u9898".equals(note.getConditionName())) {
            holder.conditionView.setText("\u4e3b\u3000\u9898");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_subject);
        } else if ("\u7bc7\u540d".equals(note.getConditionName())) {
            holder.conditionView.setText("\u7bc7\u3000\u540d");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_titles);
        } else if ("\u5168\u6587".equals(note.getConditionName())) {
            holder.conditionView.setText("\u5168\u3000\u6587");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_fulltext);
        } else if ("\u4f5c\u8005".equals(note.getConditionName())) {
            holder.conditionView.setText("\u4f5c\u3000\u8005");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_author);
        } else if ("\u5355\u4f4d".equals(note.getConditionName())) {
            holder.conditionView.setText("\u5355\u3000\u4f4d");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_units);
        } else if ("\u6458\u8981".equals(note.getConditionName())) {
            holder.conditionView.setText("\u6458\u3000\u8981");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_summary);
        } else if ("\u6765\u6e90".equals(note.getConditionName())) {
            holder.conditionView.setText("\u6765\u3000\u6e90");
            ViewUtils.setDrawableLeft(context, holder.conditionView, R.mipmap.icon_search_condition_source);
        }
        return convertView;
    }

    public final class HistoryViewHolder {
        public TextView conditionView;
        public TextView keywordView;
    }
}
