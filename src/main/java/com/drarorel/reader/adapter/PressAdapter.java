/*
 * Renders rows for a list of journals and newspapers described by PressBean items. getView takes
 * each row's ViewHolder from the view tag, then sets the name, an update stamp, eight yes/no
 * labels and an optional grade. The stamp shows a date for updates before today and a time for
 * updates from today. The publication type then decides the period text and the cover: "p" rows
 * read the latest period as year and issue and load a journal cover, "n" rows read it as year,
 * month and day and load a newspaper cover, and other types clear the cover. The formats and cover
 * options are built once in the constructor and shared by all rows.
 */
package com.drarorel.reader.adapter;

import util.StringUtil;
import common.ImageUtils;

import android.content.Context;
import android.text.TextUtils;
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
import com.drarorel.reader.bean.TEM.PressBean;

import app.ui.list.CommonUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import image.ImageOptions;

public class PressAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;

    public ArrayList<PressBean> beans;
    /**
     * Placeholder options shared by every Glide load into a row's cover view.
     */
    public final ImageOptions coverOptions;

    public DateFormat dateFormat;
    public DateFormat timeFormat;

    public PressAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Short styles in the default locale, built once here rather than for each row.
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getCount() {
        return null == beans ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_press, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 获取数据
        PressBean bean = beans.get(position);
        // title
        holder.name.setText(bean.getName());
        // 期刊当期期号 or 报纸当期期号
        holder.latestPeriod.setText(bean.getLatestPeriod());
        // 更新时间：早于今天则显示日期,否则显示时间
        Calendar cal = new GregorianCalendar();
        // Truncating the current time to midnight gives the start of today. An update at 09:30
        // yesterday falls before it and shows as a date, while one at 08:00 today shows as a time.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date dt = new Date(bean.getUpdateTime());
        if (dt.before(cal.getTime()))
            holder.updateTime.setText(dateFormat.format(dt));
        else
            holder.updateTime.setText(timeFormat.format(dt));

        // 标签为"true"时显示,否则隐藏
        boolean isNew = parseFlag(bean.getIsNew());
        // A label is shown only when its flag is the string "true" in any letter case; null or any
        // other text hides it. Both states are set because rows are recycled.
        setViewVisible(isNew, holder.update);
        boolean net = parseFlag(bean.getNetFirst());
        setViewVisible(net, holder.net);
        boolean exclsuve = parseFlag(bean.getExclusive());
        setViewVisible(exclsuve, holder.exclusive);
        boolean core = parseFlag(bean.getCore());
        setViewVisible(core, holder.core);
        boolean awards = parseFlag(bean.getAwards());
        setViewVisible(awards, holder.awards);
        boolean sci = parseFlag(bean.getSci());
        setViewVisible(sci, holder.sci);
        boolean cssci = parseFlag(bean.getCSSci());
        setViewVisible(cssci, holder.cssci);
        boolean ei = parseFlag(bean.getEi());
        setViewVisible(ei, holder.ei);

        // 判断是否存在等级,用于判断该等级是否为空
        String grade = bean.getGrade();
        TextView gradeView = holder.grade;
        // A literal "null" string is treated like a missing grade, so it hides the label instead
        // of printing the word.
        if (TextUtils.isEmpty(grade) || "null".equals(grade)) {
            gradeView.setVisibility(View.GONE);
        } else {
            gradeView.setText(grade);
            gradeView.setVisibility(View.VISIBLE);
        }
        String[] latestPeriod = null;
        // Lengths are measured after trimming. For example, 201803 splits into 2018 and 03, and
        // 20180315 splits into 2018, 03 and 15; any other length leaves latestPeriod null.
        if (null != bean.getLatestPeriod() && bean.getLatestPeriod().trim().length() > 0) {
            if (bean.getLatestPeriod().trim().length() == 6) {
                latestPeriod = new String[2];
                latestPeriod[0] = bean.getLatestPeriod().substring(0, 4);
                latestPeriod[1] = bean.getLatestPeriod().substring((4));
            } else if (bean.getLatestPeriod().trim().length() == 8) {
                latestPeriod = new String[3];
                latestPeriod[0] = bean.getLatestPeriod().substring(0, 4);
                latestPeriod[1] = bean.getLatestPeriod().substring(4, 6);
                latestPeriod[2] = bean.getLatestPeriod().substring(6);
            }

        }
        // Needs a non-null publication type, because switching on a null String throws
        // NullPointerException.
        switch (bean.getPublicationType()) {
            case "p":
                // A six-character period gives text like 2018年03期. An eight-character one also
                // fills the first two parts, so its year and month appear in the same form.
                if (null == latestPeriod)
                    holder.latestPeriod.setText("");
                else
                    holder.latestPeriod.setText(StringUtil.concat(new StringBuilder().append(latestPeriod[0]).append("年"), latestPeriod[1], "期"));
                // The cover address is built from the code alone, or from the code and period when
                // a period exists; with no code it stays empty.
                String coverUrl = "";
                String code = bean.getCode();
                String period = bean.getLatestPeriod();
                if (code != null) {
                    // 封面地址
                    if (period == null) {
                        coverUrl = ImageUtils.buildImageUrl("http://journal.example/CJFD/big/", code, ".jpg");
                    } else {
                        coverUrl = CommonUtils.buildCharString("http://journal.example/CJFD/big/", code, '/', code, period).append(".jpg").toString();
                    }
                }
                Glide.with(context).load(coverUrl).apply(coverOptions).into(holder.cover);
                break;
            case "n":
                // Newspaper text needs all three parts, so only an eight-character period shows as
                // a date like 2018年03月15日; a six-character one clears the text.
                if (null == latestPeriod || latestPeriod.length < 3) {
                    holder.latestPeriod.setText("");
                } else {
                    holder.latestPeriod.setText(StringUtil.concat(new StringBuilder().append(latestPeriod[0]).append("年").append(latestPeriod[1]).append("月"), latestPeriod[2], "日"));
                }
                String newspaperCoverUrl = "";
                // Reuses the code variable declared in the "p" case, which Java allows because
                // switch cases share one scope.
                code = bean.getCode();
                if (code != null) {
                    newspaperCoverUrl = ImageUtils.buildImageUrl("http://newspaper.example/newspaper/", code, ".png");
                }
                Glide.with(context).load(newspaperCoverUrl).apply(coverOptions).into(holder.cover);
                break;
            // Other types load no cover and leave the raw period text untouched; the cover is
            // cleared so a recycled view shows none.
            default:
                Glide.with(context).clear(holder.cover);
                break;
        }
        return view;
    }

    /**
     * 期刊标签转换
     *
     * @param flag 标签
     * @return 标签是否为"true"(忽略大小写)
     */
    public boolean parseFlag(String flag) {
        // Putting the constant first makes a null flag return false instead of throwing.
        return "true".equalsIgnoreCase(flag);
    }

    /**
     * 设置View的Visibility
     *
     * @param visible true显示，反之隐藏
     * @param view    view
     */
    public void setViewVisible(boolean visible, View view) {
        // GONE rather than INVISIBLE, so hidden labels take up no space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder {
        @BindView(R.id.item_press_cover)
        public ImageView cover;
        @BindView(R.id.item_press_update)
        public ImageView update;
        @BindView(R.id.item_press_name)
        public TextView name;
        @BindView(R.id.item_press_latest_period)
        public TextView latestPeriod;
        @BindView(R.id.item_press_update_time)
        public TextView updateTime;
        @BindView(R.id.item_press_net)
        public TextView net;
        @BindView(R.id.item_press_exclusive)
        public TextView exclusive;
        @BindView(R.id.item_press_core)
        public TextView core;
        @BindView(R.id.item_press_awards)
        public TextView awards;
        @BindView(R.id.item_press_sci)
        public TextView sci;
        @BindView(R.id.item_press_cssci)
        public TextView cssci;
        @BindView(R.id.item_press_ei)
        public TextView ei;
        @BindView(R.id.item_press_grade)
        public TextView grade;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
