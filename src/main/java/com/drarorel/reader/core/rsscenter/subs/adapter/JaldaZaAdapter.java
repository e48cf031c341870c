/*
 * Turns a list of ScholarBean entries into author rows. Each row shows a name, an
 * organisation-and-title line, a research-area line and a stock icon that rotates by position.
 * Rows are inflated once and reused through a holder kept in the view's tag.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ScholarBean;

import java.util.List;

import app.util.AppUtils;

public class JaldaZaAdapter extends BaseAdapter {

    /**
     * Icons cycle by position: row 4 uses index 4 % 3 = 1, the second icon.
     */
    public static int[] authorIcons = {R.mipmap.author1, R.mipmap.author2, R.mipmap.author3,};

    public LayoutInflater inflater;
    /**
     * Assigned from outside. While it is null the list reports zero rows.
     */
    public List<ScholarBean> scholars;

    public JaldaZaAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return scholars == null ? 0 : scholars.size();
    }

    @Override
    public Object getItem(int position) {
        return scholars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_lv_relate_author, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ScholarBean data = scholars.get(position);
        holder.name.setText(data.getScholarName());
        // Semicolons are removed from the title and it is trimmed. A title that isBlank reports as
        // blank leaves only the organisation after the label.
        holder.dept.setText(String.format("单位职称：%s %s", data.getOrgName(), AppUtils.isBlank(data.getTitle()) ? "" : data.getTitle().replaceAll(";", "").trim()));

        String reach = data.getResearchArea();
        // Semicolons become the 、 separator, then one trailing separator is dropped: "A;B;"
        // becomes "A、B、" and then "A、B".
        reach = AppUtils.isBlank(reach) ? "" : reach.replaceAll(";", "、").trim();
        if (reach.endsWith("、")) {
            reach = reach.substring(0, reach.length() - 1);
        }
        holder.resarch.setText(String.format("研究领域：%s", reach));

        holder.icon.setImageResource(authorIcons[position % authorIcons.length]);
        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.rss_list_item_author_switch)
        public ViewAnimator switcher;
        @BindView(R.id.rss_list_item_author_icon)
        public ImageView icon;
        @BindView(R.id.rss_list_item_author_name)
        public TextView name;
        @BindView(R.id.rss_list_item_author_dept)
        public TextView dept;
        @BindView(R.id.rss_list_item_author_reseach)
        public TextView resarch;

        public ViewHolder(View view) {
            // Fills the five annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }

    }

}
