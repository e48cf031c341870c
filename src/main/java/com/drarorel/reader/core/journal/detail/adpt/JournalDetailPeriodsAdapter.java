/*
 * Shows a journal's issues as grid cells with a caption and a cover image. The constructor turns
 * each raw period string into an issue record tagged with the given type. getView then reuses a
 * cached holder when it can and fills it from that record. The cover address is built from the
 * record's code, year and month.
 */
package com.drarorel.reader.core.journal.detail.adpt;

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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import java.util.ArrayList;
import java.util.List;

public class JournalDetailPeriodsAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater layout;

    public List<JCU0100> periods;

    /**
     * Shared by every row so each cover load gets the same placeholder image while loading or when
     * it fails.
     */
    public final RequestOptions coverRequest;

    /**
     * The passed list is never kept; it is only read here, so later changes to it do not reach the
     * adapter.
     */
    public JournalDetailPeriodsAdapter(Context context, List<String> periods, String type) {
        this.context = context;
        this.layout = LayoutInflater.from(context);
        this.coverRequest = new RequestOptions().placeholder(R.mipmap.default_cover);
        this.periods = new ArrayList<>();
        // Strings that are null or not exactly 10 characters long are silently dropped, so
        // getCount can be smaller than the input size.
        if (periods != null && periods.size() > 0)
            for (String period : periods) {
                // Only 10-character periods are split into year, month and issue
                if (period != null && period.length() == 10) {
                    // Fixed-width split, for example "2019000512" gives year "2019", month "0005"
                    // and issue "12".
                    String year = period.substring(0, 4);
                    String month = period.substring(4, 8);
                    String issue = period.substring(8);

                    JCU0100 journalIssue = new JCU0100(year, month, issue);
                    journalIssue.setType(type);
                    this.periods.add(journalIssue);
                }
            }
    }

    @Override
    public int getCount() {
        return periods == null ? 0 : periods.size();
    }

    @Override
    public Object getItem(int position) {
        // No range check here, unlike getCount, which also allows a null list.
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        ViewHolder holder;

        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the view's tag is reused, skipping the view lookups.
        if (view == null) {
            view = layout.inflate(R.layout.item_journal_catalog_home_gv, group, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        JCU0100 item = periods.get(position);
        // The caption joins the year and the month field with fixed Chinese labels, so "2019" and
        // "0005" show as 2019年0005期.
        holder.year.setText(String.format("%1$s年%2$s期", item.getYear(), item.getMonth()));

        RequestManager request = Glide.with(context);
        String code = item.getCode();
        String year = item.getYear();
        String month = item.getMonth();
        String cover;
        // A null code gives an empty address, so only the placeholder shows. A null year or month
        // falls back to a single image named after the code. Otherwise code "ABC", year "2019" and
        // month "0005" give a folder "ABC" holding the file ABC20190005.jpg.
        if (code == null) {
            cover = "";
        } else if (year == null) {
            cover = "http://covers.example/CJFD/big/" + code + ".jpg";
        } else if (month == null) {
            cover = "http://covers.example/CJFD/big/" + code + ".jpg";
        } else {
            cover = "http://covers.example/CJFD/big/" + code + "/" + code + year + month + ".jpg";
        }

        // Loading into the holder's image view lets a reused row take over the cover request of
        // its new position.
        request.load(cover).apply(coverRequest).into(holder.cover);

        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.item_journal_catalog_home_gv_year)
        public TextView year;
        @BindView(R.id.item_journal_catalog_home_gv_cover)
        public ImageView cover;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
