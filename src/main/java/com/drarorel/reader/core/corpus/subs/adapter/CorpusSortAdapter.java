/*
 * Feeds a list of category entries to an Android adapter view, drawing one row per COR0004 with
 * its name, a letter icon and a pick mark. The caller sets items and filterCode. getView then
 * compares each entry's code with filterCode to choose between the highlighted and the normal icon
 * set, the text colour and the pick mark's visibility. Rows are recycled through a ViewHolder kept
 * in the view's tag, so each branch sets the colour and the mark again for the entry now shown.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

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
import com.drarorel.reader.bean.COR.COR0004;

import java.util.ArrayList;

import app.util2.HtmlHighlighter;

/**
 * Only getView reads filterCode, so a new value affects only rows drawn after it is set.
 */
public class CorpusSortAdapter extends BaseAdapter {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * This must be non-null before any row is drawn, because getView calls equals and toUpperCase
     * on it.
     */
    public String filterCode;
    /**
     * While this is null, getCount reports zero rows, so getView and getItem are not reached for
     * an empty adapter.
     */
    public ArrayList<COR0004> items;

    public CorpusSortAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing. The adapter view therefore shows
        // nothing until items is assigned.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null, so it relies on items being set whenever
        // rows exist.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order is
        // unchanged.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A null convertView means there is no recycled row: a new one is inflated and its holder
        // stored as the tag. Otherwise the holder is read back from that tag.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.item_corpus_sort, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The entry for this position is looked up on every call, because a recycled view may
        // still show another entry.
        COR0004 sort = this.items.get(position);
        holder.name.setText(sort.getName());
        // The entry matching the current code gets the highlighted icon and the pick mark
        if (filterCode.equals(sort.getCode())
                || filterCode.toUpperCase().startsWith(sort.getCode())) {
            // Only the first matching test in this chain sets the icon. Each test accepts either
            // the entry's code or the first character of the upper-cased filterCode. For example,
            // filterCode "a3" with code "A": the exact equals fails, but "A3" starts with "A", so
            // the row is highlighted. At this point "0" matches neither, and the next test selects
            // the highlighted A icon. A code of "0" (equal to filterCode "0") takes the all icon
            // here.
            if ("0".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("0")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_all);
            } else if ("A".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("A")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_a);
            } else if ("B".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("B")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_b);
            } else if ("C".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("C")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_c);
            } else if ("D".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("D")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_d);
            } else if ("E".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("E")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_e);
            } else if ("F".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("F")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_f);
            } else if ("G".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("G")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_g);
            } else if ("H".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("H")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_h);
            } else if ("I".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("I")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_i);
            } else if ("J".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("J")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_j);
            } else if ("K".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("K")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_k);
            } else if ("L".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("L")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_l);
            } else if ("M".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("M")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_m);
            } else if ("N".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("N")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_n);
            } else if ("O".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("O")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_o);
            } else if ("P".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("P")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_p);
            } else if ("Q".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("Q")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_q);
            } else if ("R".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("R")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_r);
            } else if ("S".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("S")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_s);
            } else if ("T".equals(sort.getCode()) || filterCode.toUpperCase().startsWith("T")) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_t);
            }
            // The highlighted row gets its own text colour, read through HtmlHighlighter from the
            // context.
            holder.name.setTextColor(HtmlHighlighter.getColor(this.context, R.color.C00B51D));
            // The pick mark appears only on the highlighted row. The else branch hides it again
            // for recycled views.
            holder.pick.setVisibility(View.VISIBLE);
        } else {
            // A row that is not highlighted matches on its exact code alone. Codes other than "0"
            // and "A" to "T" set no icon in either branch.
            if ("0".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_all);
            } else if ("A".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_a);
            } else if ("B".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_b);
            } else if ("C".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_c);
            } else if ("D".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_d);
            } else if ("E".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_e);
            } else if ("F".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_f);
            } else if ("G".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_g);
            } else if ("H".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_h);
            } else if ("I".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_i);
            } else if ("J".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_j);
            } else if ("K".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_k);
            } else if ("L".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_l);
            } else if ("M".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_m);
            } else if ("N".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_n);
            } else if ("O".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_o);
            } else if ("P".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_p);
            } else if ("Q".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_q);
            } else if ("R".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_r);
            } else if ("S".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_s);
            } else if ("T".equals(sort.getCode())) {
                holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_t);
            }
            // Setting the normal colour again undoes the highlight colour that a recycled view may
            // still carry.
            holder.name.setTextColor(HtmlHighlighter.getColor(this.context, R.color.c333333));
            // GONE, not INVISIBLE, so a row that is not highlighted leaves no space where the mark
            // would be.
            holder.pick.setVisibility(View.GONE);
        }
        // The same view is returned whether it was inflated or recycled, and its holder stays in
        // the tag for reuse.
        return view;
    }

    /**
     * Caches the row's icon, name and pick mark, so recycled rows skip looking up views again. The
     * tag set in getView keeps it tied to its row.
     */
    public static class ViewHolder {
        @BindView(R.id.corpus_sort_icon)
        public ImageView icon;
        @BindView(R.id.corpus_sort_name)
        public TextView name;
        @BindView(R.id.corpus_sort_pick)
        public ImageView pick;

        /**
         * ButterKnife fills the three annotated fields from this row view through the matching
         * ViewBinding class.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
