/*
 * Fills a ListView with search filter entries and marks the entry whose name equals the selected
 * name. setFilters supplies the list, the selected value and a filter type. getView then reuses
 * recycled rows through a tag holder and styles each entry by its rank. Rank 1 entries get a
 * visible flag in green, dark gray or light gray. Rank 2 entries are indented, keep their flag
 * invisible, and are either green or light gray.
 */
package app.search.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchFilterBean;

import java.util.ArrayList;
import java.util.HashSet;

import util.StringUtil;

import app.util.AppUtils;

import app.util2.HtmlHighlighter;

/**
 * 过滤适配器
 */

public class SearchFilterAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Stays null until setFilters runs, so getCount and getItem need that call first.
     */
    public ArrayList<SearchFilterBean> filters;

    /**
     * Type 3 is the only value that changes row text, enabling the custom year-range label.
     */
    public int filterType = 0;
    public String selectedName;
    /**
     * Names of broad categories. When they are not selected, they get darker text than other
     * rank-1 entries.
     */
    public HashSet<String> commonValues;

    public SearchFilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

        commonValues = new HashSet<>();
        commonValues.add("全部");
        commonValues.add("全部期刊");
        commonValues.add("学位论文");
        commonValues.add("会议论文");
        commonValues.add("重要报纸");
    }

    /**
     * Stores the three values only. Callers must trigger a redraw themselves for the list to show
     * them.
     */
    public void setFilters(ArrayList<SearchFilterBean> filters, String selectedValue, int type) {
        selectedName = selectedValue;
        filterType = type;
        this.filters = filters;
    }

    @Override
    public int getCount() {
        return this.filters.size();
    }

    @Override
    public Object getItem(int position) {
        return this.filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        SearchFilterHolder holder;
        // A new row is inflated only when no recycled view is given. Its two views are cached in a
        // holder stored as the tag, and reused rows read them back from that tag.
        if (null == contentView) {
            holder = new SearchFilterHolder();
            contentView = inflater.inflate(R.layout.search_filter_listview_item, parent, false);
            holder.flagView = contentView.findViewById(R.id.search_filter_listview_item_flag);
            holder.conditionView = contentView.findViewById(R.id.search_filter_listview_item_condition);
            contentView.setTag(holder);
        } else {
            holder = (SearchFilterHolder) contentView.getTag();
        }

        SearchFilterBean data = this.filters.get(position);
        int rank = data.getRank();
        // Only ranks 1 and 2 are styled.
        switch (rank) {
            case 1:
                // a custom year range shows its code "start-end" as "name(start年-end年)"
                holder.conditionView.setText(filterType == 3 ? "自定义".equals(selectedName) && "自定义".equals(data.getName())
                        ? StringUtil.concat(new StringBuilder().append(data.getName()).append("(").append(data.getCode().split("-")[0]).append("年-"),
                        data.getCode().split("-")[1], "年)") : data.getName() : data.getName());
                // The selected entry wins over the common-value check, so a selected "全部" is
                // green.
                if (data.getName().equals(selectedName)) {
                    holder.flagView.setVisibility(View.VISIBLE);
                    holder.flagView.setBackgroundResource(R.drawable.shape_search_filter_green_selected);
                    holder.conditionView.setTextColor(HtmlHighlighter.getColor(context, com.drarorel.base.R.color.C00B51D));
                } else if (commonValues.contains(data.getName())) {
                    holder.flagView.setVisibility(View.VISIBLE);
                    holder.flagView.setBackgroundResource(R.drawable.shape_search_filter_gray_unselect);
                    holder.conditionView.setTextColor(HtmlHighlighter.getColor(context, R.color.c1a1a1a));
                } else {
                    holder.flagView.setVisibility(View.VISIBLE);
                    holder.flagView.setBackgroundResource(R.drawable.shape_search_filter_gray_unselect);
                    holder.conditionView.setTextColor(HtmlHighlighter.getColor(context, R.color.c999999));
                }
                break;
            case 2:
                // A leading full-width space indents second-level entries under their rank-1
                // parent.
                holder.conditionView.setText(AppUtils.formatLocale("　%s", data.getName()));
                if (data.getName().equals(selectedName)) {
                    // INVISIBLE, not GONE, keeps the flag's space so that indented text still
                    // lines up in both branches.
                    holder.flagView.setVisibility(View.INVISIBLE);
                    holder.conditionView.setTextColor(HtmlHighlighter.getColor(context, com.drarorel.base.R.color.C00B51D));
                } else {
                    holder.flagView.setVisibility(View.INVISIBLE);
                    holder.conditionView.setTextColor(HtmlHighlighter.getColor(context, R.color.c999999));
                }
                break;
        }
        // For any rank other than 1 or 2, the text, colors and flag are left as they were, so a
        // recycled view keeps whatever was last set on it.
        return contentView;
    }


    /**
     * Caches the two child views of one row so they are looked up once per inflated view.
     */
    public static class SearchFilterHolder {
        public TextView conditionView;
        public TextView flagView;
    }
}
