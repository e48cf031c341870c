/*
 * Backs a filter list for charts that shows either date ranges or document types, using the same
 * row layout for both. The constructor builds both option lists from the current year. Rows are
 * read from items, which is a separate field, and the row whose name equals selectedName is drawn
 * green. A custom date row can also show the range held in selectedBean.
 */
package com.drarorel.reader.core.chart.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ChartFilterBean;

import image.ImageLoader;

import app.util.AppUtils;
import app.util2.DensityUtils;

import util.StringUtil;

import java.util.ArrayList;

public class ChartFilterAdapter extends BaseAdapter {

    /**
     * Read once at construction, so every year range below stays tied to the year in which the
     * adapter was created.
     */
    public int currentYear;

    public ChartFilterBean selectedBean;

    public ChartFilterBean defaultBean;

    public ArrayList<ChartFilterBean> yearOptions;

    public ArrayList<ChartFilterBean> typeOptions;

    //1-论文类型，0-日期时间段
    public int filterMode;

    public ArrayList<ChartFilterBean> items;

    public String selectedName;

    public ChartFilterAdapter() {
        currentYear = DensityUtils.currentYear();
        // With currentYear Y the default range runs from Y-4 to Y, which is five years inclusive,
        // and it matches the third entry of yearOptions.
        selectedBean = new ChartFilterBean("近五年", currentYear - 4, currentYear);
        defaultBean = new ChartFilterBean("全部文献", "");
        filterMode = 0;
        selectedName = "近五年";

        yearOptions = new ArrayList<>();
        typeOptions = new ArrayList<>();

        // The "all" option and the custom option both start at 1995, so a custom range begins the
        // same as the full range until it is changed.
        yearOptions.add(new ChartFilterBean("全　部", 1995, currentYear));
        yearOptions.add(new ChartFilterBean("近三年", currentYear - 2, currentYear));
        yearOptions.add(new ChartFilterBean("近五年", currentYear - 4, currentYear));
        yearOptions.add(new ChartFilterBean("近十年", currentYear - 9, currentYear));
        yearOptions.add(new ChartFilterBean("自定义", 1995, currentYear));

        // Each type option carries a code string; the first one has an empty code.
        typeOptions.add(new ChartFilterBean("全部文献", ""));
        typeOptions.add(new ChartFilterBean("全部期刊", "CJFDTOTAL"));
        typeOptions.add(new ChartFilterBean("博士论文", "CDFDTOTAL"));
        typeOptions.add(new ChartFilterBean("硕士论文", "CMFDTOTAL"));
        typeOptions.add(new ChartFilterBean("会议论文", "CPFDTOTAL"));
        typeOptions.add(new ChartFilterBean("报纸文献", "CCNDTOTAL"));
    }

    public String getSelectedName() {
        // Returns an empty string both when selectedBean is null and when its name is blank, so
        // callers can compare it without checking for null.
        return null != selectedBean ? AppUtils.defaultIfBlank(selectedBean.getName(), "") : "";
    }

    /**
     * Has no bounds check, so it throws if items is null or position is out of range.
     */
    public ChartFilterBean getItemAt(int position) {
        return items.get(position);
    }

    public static class ViewHolder {
        @BindView(R.id.item_chart_filter_rect)
        public View rect;
        @BindView(R.id.item_chart_filter_name)
        public TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // In date mode the selected custom range is shown in parentheses after its name
    public final String getDisplayName(ChartFilterBean bean) {
        // The custom suffix needs both the row and selectedBean to be named custom; the suffix is
        // selectedBean's value, or nothing if it is blank. Mode 1 and every other mode return the
        // plain name.
        switch (filterMode) {
            case 0:
                if ("自定义".equals(bean.getName())
                        && "自定义".equals(getSelectedName())) {
                    return StringUtil.concat(
                            new StringBuilder()
                                    .append(bean.getName()).append("（"),
                            null != selectedBean ?
                                    AppUtils.defaultIfBlank(selectedBean.getValue(), "") : ""
                            , "）");
                }
                return bean.getName();
            case 1:
                return bean.getName();
            default:
                return bean.getName();
        }
    }


    @Override
    public int getCount() {
        // A null items list yields zero rows, so the list never asks getView for a row before
        // items is set.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when no recycled view is given; its holder is kept in the
        // view tag so later rows reuse the bound views.
        if (convertView == null) {
            convertView = ImageLoader.inflate(parent, R.layout.item_chart_filter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChartFilterBean bean = items.get(position);

        // Selection is decided by the selectedName field, not by selectedBean. When selectedName
        // is blank, no row is highlighted. Text and rect always get the same color.
        if (!AppUtils.isBlank(selectedName) && selectedName.equals(bean.getName())) {
            //绿色
            holder.name.setText(getDisplayName(bean));
            holder.name.setTextColor(Color.parseColor("#00B51D"));
            holder.rect.setBackgroundColor(Color.parseColor("#00B51D"));
            //选中状态
        } else {
            //非选中状态
            holder.name.setText(getDisplayName(bean));
            holder.name.setTextColor(Color.parseColor("#999999"));
            holder.rect.setBackgroundColor(Color.parseColor("#999999"));
        }

        return convertView;
    }
}
