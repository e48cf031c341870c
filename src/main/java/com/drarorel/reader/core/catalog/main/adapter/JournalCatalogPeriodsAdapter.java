/*
 * Turns a list of raw period strings into JCU0100 entries once, in the constructor. Each entry is
 * then shown as a row with a year-and-period label and a cover loaded by Glide. Rows reuse their
 * inflated view and ViewHolder through the view's tag. getCoverUrl builds each cover path from the
 * entry's code, year and month.
 */
package com.drarorel.reader.core.catalog.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class JournalCatalogPeriodsAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public final RequestOptions coverOptions;
    /**
     * Set to a new list in the constructor and filled only there. It holds, in input order, only
     * the strings that passed the length check.
     */
    public List<com.drarorel.reader.bean.JCU.JCU0100> periods;

    public JournalCatalogPeriodsAdapter(Context context, List<String> originPeriods, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Built once and reused for every row's cover request, so all covers share the same
        // placeholder settings.
        coverOptions = (RequestOptions) StringUtil.placeholderOptions(R.mipmap.default_cover);
        this.periods = new ArrayList<>();

        // 处理期刊期号，只接受长度为 10 的期号
        if (originPeriods != null && originPeriods.size() > 0) {
            // For example, "1234567890" splits into year "1234", month "5678" and day "90". Null
            // entries and strings of any other length are skipped without error.
            for (String origin : originPeriods) {
                if (origin == null || 10 != origin.length()) continue;
                String year = origin.substring(0, 4);
                String month = origin.substring(4, 8);
                String day = origin.substring(8);
                JCU0100 period = new JCU0100(year, month, day);
                // Every entry gets the same type value that was passed to the constructor.
                period.setType(type);
                periods.add(period);
            }
        }
    }

    @Override
    public int getCount() {
        return periods == null ? 0 : periods.size();
    }

    @Override
    public Object getItem(int position) {
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a brand-new view is inflated and bound; a recycled view brings back its holder from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_journal_catalog_home_gv, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JCU0100 period = periods.get(position);
        String year = period.getYear();
        String month = period.getMonth();
        String code = period.getCode();
        // With year "1234" and month "5678", the label reads 1234年5678期.
        viewHolder.year.setText(String.format("%1$s年%2$s期", year, month));

        // Glide ties the request to the context, and loading into a recycled ImageView replaces
        // that view's earlier request, so a reused row does not keep an old cover.
        Glide.with(context).load(getCoverUrl(code, year, month)).apply(coverOptions).into(viewHolder.cover);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_journal_catalog_home_gv_cover)
        public ImageView cover;
        @BindView(R.id.item_journal_catalog_home_gv_year)
        public TextView year;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns an empty string when code is null. If year or month is null, it returns the base
     * path plus code.jpg. Otherwise the file sits in a folder named after the code: code "AB",
     * year "1234" and month "5678" give base + AB/AB12345678.jpg.
     */
    private String getCoverUrl(String code, String year, String month) {
        String url = "http://covers.example/CJFD/big/";
        if (code == null) return "";
        if (year == null) return url + code + ".jpg";
        if (month == null) return url + code + ".jpg";
        return url + code + '/' + code + year + month + ".jpg";
    }

}
