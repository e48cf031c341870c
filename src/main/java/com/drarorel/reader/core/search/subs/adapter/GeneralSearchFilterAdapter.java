/*
 * Presents a fixed list of eight SearchField entries as selectable filter chips and tracks exactly
 * one selected entry. The constructor builds the list and selects the first entry. selectByName
 * moves the selection by name and triggers a redraw. getView compares each row's name with the
 * selected one and paints that row green and all others gray.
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

public class GeneralSearchFilterAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Starts as the first factor and is only ever reassigned from factors, so it is never null
     * once constructed.
     */
    public FactorBean selected;
    public Context context;
    public ArrayList<FactorBean> factors;

    public GeneralSearchFilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        factors = new ArrayList<>();
        // The order of these adds fixes both the on-screen order and the position ids; 主题 at index
        // 0 becomes the initial selection.
        factors.add(new FactorBean(SearchField.主题.getName(),SearchField.主题.getCode()));
        factors.add(new FactorBean(SearchField.篇名.getName(),SearchField.篇名.getCode()));
        factors.add(new FactorBean(SearchField.全文.getName(),SearchField.全文.getCode()));
        factors.add(new FactorBean(SearchField.作者.getName(),SearchField.作者.getCode()));
        factors.add(new FactorBean(SearchField.单位.getName(),SearchField.单位.getCode()));
        factors.add(new FactorBean(SearchField.关键词.getName(),SearchField.关键词.getCode()));
        factors.add(new FactorBean(SearchField.摘要.getName(),SearchField.摘要.getCode()));
        factors.add(new FactorBean(SearchField.来源.getName(),SearchField.来源.getCode()));
        selected = factors.get(0);
        this.context = context;
    }

    /**
     * A null or unmatched name changes nothing and causes no redraw. The loop does not break, so
     * with repeated names the last match wins and notifyDataSetChanged runs once per match.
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
            // Inflated with no parent given, so the row is not attached here; the holder is kept
            // as the tag for reuse.
            convertView = inflater.inflate(R.layout.item_general_search_filter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(factors.get(position).getName());
        // Rows are compared by name, not by identity. Right after construction, row 0 (主题) is
        // green and rows 1 to 7 are gray.
        if (factors.get(position).getName().equals(selected.getName())) {
            holder.content.setTextColor(HtmlHighlighter.getColor(context, R.color.C00B51D));
            // Both branches set text color and background, because a recycled row would otherwise
            // keep the styling of the row it last showed.
            ViewUtils.setBackgroundRes(context,holder.content, R.drawable.shape_search_filter_s_00b51d);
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
