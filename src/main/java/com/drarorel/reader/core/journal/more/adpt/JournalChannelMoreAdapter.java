/*
 * Fills a list of journals, one row per JournalChannelMoreBean. getView reuses a row's view and
 * its cached ViewHolder when it can, sets name, publisher and a year/period line, and shows each
 * badge only when its flag is set. It then loads a cover image through Glide with a default-cover
 * placeholder. The type passed to the constructor only decides whether the year/period line is
 * shown.
 */
package com.drarorel.reader.core.journal.more.adpt;

import common.ImageUtils;
import util.StringUtil;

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
import com.drarorel.reader.bean.TEM.JournalChannelMoreBean;

import app.ui.list.CommonUtils;

import java.util.List;
import java.util.Locale;

import image.ImageOptions;

public class JournalChannelMoreAdapter extends BaseAdapter {
    public Context context;
    public String type;
    public LayoutInflater inflater;
    /**
     * getCount treats null as an empty list, but getItem and getView index the list directly, so
     * they must only be called with positions below getCount.
     */
    public List<JournalChannelMoreBean> beans;
    public final ImageOptions placeholder;

    public JournalChannelMoreAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        this.placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    /**
     * Only the exact string "1" counts; null, "0", "true" or " 1" all hide the badge.
     */
    public final boolean isOne(String value) {
        return "1".equals(value);
    }

    /**
     * GONE rather than INVISIBLE, so hidden badges take no space in the row.
     */
    public void setVisible(boolean flag, View xView) {
        xView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID, so IDs are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup group) {
        ViewHolder holder;
        // A new view is inflated only when there is none to reuse; a recycled view brings its
        // ViewHolder back through its tag.
        if (v == null) {
            v = inflater.inflate(R.layout.item_journal_channel_more, group, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        JournalChannelMoreBean bean = beans.get(position);
        String code = bean.getCode(), year = bean.getYear(), period = bean.getPeriod();
        holder.name.setText(bean.getName());
        // For year "2020" and period "03" this reads "2020年03期"; a null year or period prints as
        // "null".
        holder.yearPeriod.setText(String.format(Locale.getDefault(), "%s年%s期", bean.getYear(), bean.getPeriod()));
        // Only a type of exactly "0" hides the line; a null type shows it.
        holder.yearPeriod.setVisibility("0".equals(type) ? View.GONE : View.VISIBLE);
        holder.publisher.setText(bean.getPublisher());
        // Every badge is set on each call, so a recycled row never keeps badges from its last
        // bean.
        setVisible(bean.isNetFirst(), holder.net);
        setVisible(isOne(bean.getExclusive()), holder.exclusive);
        setVisible(isOne(bean.getCore()), holder.core);
        setVisible(isOne(bean.getAwards()), holder.awards);
        setVisible(isOne(bean.getSci()), holder.sci);
        setVisible(isOne(bean.getCSSci()), holder.cssci);
        setVisible(isOne(bean.getEi()), holder.ei);
        // A null code loads an empty string. A null year or null period falls back to the base
        // path, the code and ".jpg". Only when all three are set is the URL built from the base
        // path, code, '/', code and year, then period and ".jpg".
        Glide.with(context)
                .load(code == null ? "" : year == null ? ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg") : period == null ? ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg") : StringUtil.concat(CommonUtils.buildCharString("http://covers.example/CJFD/big/", code, '/', code, year), period, ".jpg"))
                .apply(placeholder)
                .into(holder.cover);
        return v;
    }

    /**
     * Caches the row's child views so that getView looks them up once per inflated row, not once
     * per bind.
     */
    public static class ViewHolder {
        @BindView(R.id.item_journal_channel_more_name)
        public TextView name;
        @BindView(R.id.item_journal_channel_more_year_period)
        public TextView yearPeriod;
        @BindView(R.id.item_journal_channel_more_exclusive)
        public TextView exclusive;
        @BindView(R.id.item_journal_channel_more_core)
        public TextView core;
        @BindView(R.id.item_journal_channel_more_awards)
        public TextView awards;
        @BindView(R.id.item_journal_channel_more_sci)
        public TextView sci;
        @BindView(R.id.item_journal_channel_more_cssci)
        public TextView cssci;
        @BindView(R.id.item_journal_channel_more_ei)
        public TextView ei;
        @BindView(R.id.item_journal_channel_more_net)
        public TextView net;
        @BindView(R.id.item_journal_channel_more_publisher)
        public TextView publisher;
        @BindView(R.id.item_journal_channel_more_cover)
        public ImageView cover;

        public ViewHolder(View item) {
            ButterKnife.bind(this, item);
        }
    }
}
