/*
 * Presents seven SearchField entries, 主题 through 摘要, as filter chips with one tracked selection.
 * The constructor builds the list and selects the first entry. selectByName changes the selection
 * by name and redraws the list. getView styles the matching row with the green selected drawable
 * and every other row gray.
 */
package com.drarorel.reader.core.search.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.FactorBean;

import journal.SearchField;

import java.util.ArrayList;

import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

public class JournalSearchFilterAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Initialized to factors.get(0) and only reassigned from factors, so getView can read its name
     * without a null check.
     */
    public FactorBean selected;
    public ArrayList<FactorBean> factors;
    public Context context;

    public JournalSearchFilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        factors = new ArrayList<>();
        // The order of these adds sets both display order and position ids.
        factors.add(new FactorBean(SearchField.主题.getName(),SearchField.主题.getCode()));
        factors.add(new FactorBean(SearchField.篇名.getName(),SearchField.篇名.getCode()));
        factors.add(new FactorBean(SearchField.全文.getName(),SearchField.全文.getCode()));
        factors.add(new FactorBean(SearchField.作者.getName(),SearchField.作者.getCode()));
        factors.add(new FactorBean(SearchField.单位.getName(),SearchField.单位.getCode()));
        factors.add(new FactorBean(SearchField.关键词.getName(),SearchField.关键词.getCode()));
        factors.add(new FactorBean(SearchField.摘要.getName(),SearchField.摘要.getCode()));
        selected = factors.get(0);
        this.context = context;
    }

    /**
     * Null or unknown names leave the selection and the list untouched. Every match reassigns and
     * redraws, so among duplicate names the last one wins.
     */
    public void selectByName(String name) {
        if (name != null) {
            for (int i = 0; i < factors.size(); i++) {
                if (name.equals(factors.get(i).getName())) {
                    selected = factors.get(i);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getCount() {
        return factors.size();
    }

    @Override
    public Object getItem(int position) {
        return factors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated against the parent without being attached, and its holder is
            // stored as the tag so recycled rows can reuse it.
            convertView = inflater.inflate(R.layout.item_general_search_filter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(factors.get(position).getName());
        // The selection is decided by name equality. For example, after selectByName on the name
        // of 作者, only row 3 turns green.
        if (factors.get(position).getName().equals(selected.getName())) {
            holder.content.setTextColor(HtmlHighlighter.getColor(context, R.color.C00B51D));
            // Both branches set color and background so that recycled rows drop the styling of
            // their previous position.
            ViewUtils.setBackgroundRes(context,holder.content, R.drawable.shape_search_filter_green_selected);
        } else {
            holder.content.setTextColor(HtmlHighlighter.getColor(context, R.color.C999999));
            ViewUtils.setBackgroundRes(context,holder.content, R.drawable.shape_search_filter_gray_unselect);
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.search_filter_listview_item_condition)
        public TextView content;

        public ViewHolder(View view) { ButterKnife.bind(this, view); }
    }
}
