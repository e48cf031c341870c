/*
 * Supplies the cells of the issue grid. Each cell shows one TermBean's month with the 期 suffix. It
 * gets an orange border and accent text colour when its year and month equal selectedTerm, and a
 * gray style otherwise. The owner sets terms and selectedTerm before attaching the adapter.
 * getView reuses cell views through a ViewHolder kept in each view's tag.
 */
package com.drarorel.reader.core.journal.terms.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.catalog.bean.TermBean;

import java.util.ArrayList;

/**
 * 期刊目录筛选器中的期数适配器
 */
public class CatalogMonthAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    public Context context;

    /**
     * 数据源
     */
    public ArrayList<TermBean> terms;

    /**
     * 布局填充器
     */
    public LayoutInflater inflater;

    /**
     * 当前选中的期，可能为null
     */
    public JCU0100 selectedTerm;

    /**
     * @param context 上下文
     */
    public CatalogMonthAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An adapter attached before terms is assigned reports zero cells instead of failing.
        return null == terms ? 0 : terms.size();
    }

    @Override
    public Object getItem(int position) {
        return terms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated cell gets a new holder; a recycled convertView already carries the
        // holder that was put in its tag here on first use.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.catalog_month_gridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        TermBean temp = terms.get(position);//临时的年月对象
        String year = temp.getYear();
        String month = temp.getMonth();
        // Both year and month must match, so term 2020/05 is highlighted against a selected
        // 2020/05 but 2021/05 is not. A null selectedTerm highlights nothing. Both branches set
        // background and colour because a recycled cell keeps the style of the row it showed
        // before.
        if (null != selectedTerm && year.equals(selectedTerm.getYear()) && month.equals(selectedTerm.getMonth())) {
            holder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_orange_stroke);
            holder.month.setTextColor(context.getColor(R.color.cf0720c));
        } else {
            holder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_gray_stroke);
            holder.month.setTextColor(context.getColor(R.color.c333333));
        }

        // The label is the month string plus the 期 suffix, so month "05" shows as "05 期".
        holder.month.setText(String.format("%s 期", terms.get(position).getMonth()));
        return convertView;
    }

    public static class ViewHolder {
        @BindView(value = R.id.catalog_month_gridview_item_layout)
        public LinearLayout layout;

        @BindView(value = R.id.catalog_month_gridview_item_year)
        public TextView month;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
