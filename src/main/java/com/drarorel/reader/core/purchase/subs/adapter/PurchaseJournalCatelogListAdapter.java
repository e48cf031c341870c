/*
 * Shows purchased journal issues in a ListView, one row per ExpoPurchaseBean, and recycles rows
 * through a ViewHolder kept as the row's tag. getView splits each bean's product code into a
 * journal code, a year and a period, then sets the title and a year and period label and loads a
 * cover into the icon with Glide. The image options are built once in the constructor from the
 * default cover drawable.
 */
package com.drarorel.reader.core.purchase.subs.adapter;

import util.StringUtil;
import common.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ExpoPurchaseBean;

import app.ui.list.CommonUtils;

import java.util.List;
import java.util.Locale;

import image.ImageOptions;

public class PurchaseJournalCatelogListAdapter extends BaseAdapter
{

    @Override  // android.widget.Adapter
    public int getCount()
    {
        // A null list counts as empty.
        return beans == null ? 0 : beans.size();
    }

    @Override  // android.widget.Adapter
    public Object getItem(int position) { return beans.get(position); }

    /**
     * Every row reports id 0, so ids do not tell rows apart.
     */
    @Override  // android.widget.Adapter
    public long getItemId(int position) { return 0L; }

    @Override  // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_journal_all_period, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpoPurchaseBean bean = beans.get(position);
        // Product code: 4-character journal code, 4-digit year, then the period
        String productCode = bean.getProductCode();
        // The code needs at least 8 characters or substring throws; e.g. ABCD202005 gives journal
        // ABCD, year 2020 and period 05.
        String journalCode = productCode.substring(0, 4);
        String year = productCode.substring(4, 8);
        String period = productCode.substring(8);
        holder.mTitleView.setText(bean.getProductTitle());
        // Year and period are formatted into one label with fixed characters around them, using
        // the default locale.
        holder.mPeriodView.setText(String.format(Locale.getDefault(), "%s\u5e74%s\u671f", year, period));
        // The last branch passes the base, the journal code, a '/' and the journal code with the
        // year to buildCharString, then appends the period and .jpg; the other branches build the
        // URL from the journal code alone.
        String coverUrl = journalCode == null ? ""
                : year == null ? ImageUtils.buildImageUrl("http://img.example/CJFD/big/", journalCode, ".jpg")
                : period == null ? ImageUtils.buildImageUrl("http://img.example/CJFD/big/", journalCode, ".jpg")
                : StringUtil.concat(CommonUtils.buildCharString("http://img.example/CJFD/big/", journalCode, '/', journalCode, year), period, ".jpg");
        // Applies the options built from default_cover in the constructor.
        Glide.with(context).load(coverUrl).apply(placeholder).into(holder.mIconView);
        return convertView;
    }

    public static class ViewHolder
    {
        @BindView(R.id.item_purchase_journal_catelog_icon)
        public ImageView mIconView;

        @BindView(R.id.item_purchase_journal_catelog_year_period)
        public TextView  mPeriodView;

        @BindView(R.id.item_purchase_journal_catelog_title)
        public TextView  mTitleView;

        public ViewHolder(View view) { ButterKnife.bind(this, view); }
    }


    /**
     * Taken from the constructor and used as is, so the caller and the adapter share one list.
     */
    public List<ExpoPurchaseBean> beans;

    public Context             context;

    /**
     * Built once per adapter, so getView does not rebuild it for each row.
     */
    public final ImageOptions placeholder;

    public PurchaseJournalCatelogListAdapter(Context context, List<ExpoPurchaseBean> beans)
    {
        this.beans = beans;
        this.context = context;
        placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }
}
