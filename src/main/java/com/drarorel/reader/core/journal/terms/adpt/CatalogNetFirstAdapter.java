/*
 * Supplies the cells of the year grid from a prepared TermBean list. Each cell shows the entry's
 * label and is highlighted when its year and month equal selectedTerm. The cell layout and
 * ViewHolder reuse match the issue grid. The owner must assign terms before attaching the adapter,
 * because getCount reads its size directly.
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

import java.util.List;

/**
 * 期刊目录筛选器中的年份适配器
 */
public class CatalogNetFirstAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    public Context context;

    /**
     * 数据源
     */
    public List<TermBean> terms;

    /**
     * 布局填充器
     */
    public LayoutInflater inflater;

    /**
     * 当前选中项，可能为null
     */
    public JCU0100 selectedTerm;

    /**
     * @param context 上下文
     */
    public CatalogNetFirstAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Unlike the issue adapter, there is no null guard here, so terms must be set first.
        return terms.size();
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
        // A new cell gets a holder stored in its tag; a recycled convertView returns that same
        // holder.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.catalog_month_gridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        TermBean term = terms.get(position);
        String year = term.getYear();
        String month = term.getMonth();
        // A null selectedTerm leaves every cell gray. Both branches restyle the cell so a recycled
        // view does not keep an earlier highlight.
        if (null != selectedTerm && year.equals(selectedTerm.getYear()) && month.equals(selectedTerm.getMonth())) {
            holder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_orange_stroke);
            holder.month.setTextColor(context.getColor(R.color.cf0720c));
        } else {
            holder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_gray_stroke);
            holder.month.setTextColor(context.getColor(R.color.c333333));
        }

        String value = terms.get(position).getMonth();
        // The month field of these terms holds the label. The literal 全部文章 entry is shown
        // unchanged, and any other value gets the 年 suffix, so "2019" becomes "2019 年".
        holder.month.setText("全部文章".equals(value) ? value : String.format("%s 年", value));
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
