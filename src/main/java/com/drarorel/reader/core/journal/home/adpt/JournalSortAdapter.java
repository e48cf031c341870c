/*
 * Backs a list of corpus sort categories taken from corpusList and marks the entry whose code
 * equals selectedCode. Rows are recycled through convertView, with a ViewHolder stored as the
 * view's tag and filled by ButterKnife. getView sets each row's name, then picks an icon by code:
 * the empty code and the single letters A through T each map to their own drawable. The selected
 * row uses one drawable set, plus a different text colour and a visible pick mark; every other row
 * uses a second set.
 */
package com.drarorel.reader.core.journal.home.adpt;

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

public class JournalSortAdapter extends BaseAdapter {

    /**
     * Must be non-null before any row is drawn, because getView calls equals on it. The empty
     * string matches the entry whose code is empty.
     */
    public String selectedCode;

    public Context context;

    /**
     * May be null, in which case getCount reports 0 rows. getItem and getView assume the list
     * holds the requested position.
     */
    public ArrayList<COR0004> corpusList;

    public final LayoutInflater inflater;

    public JournalSortAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return corpusList == null ? 0 : corpusList.size();
    }

    @Override
    public Object getItem(int position) {
        return corpusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the position rather than the item when
        // corpusList changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, with its holder attached as the tag, only when no recycled view
        // is offered. A recycled view already carries its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_corpus_sort, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        COR0004 data = corpusList.get(position);
        holder.name.setText(data.getName());

        // Calls equals on selectedCode, so a row with a null code counts as unselected.
        if (selectedCode.equals(data.getCode())) {
            // Codes other than the empty string and A to T match no branch and set no icon, so the
            // image view keeps whatever it showed before.
            if ("".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_all);
            else if ("A".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_a);
            else if ("B".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_b);
            else if ("C".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_c);
            else if ("D".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_d);
            else if ("E".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_e);
            else if ("F".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_f);
            else if ("G".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_g);
            else if ("H".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_h);
            else if ("I".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_i);
            else if ("J".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_j);
            else if ("K".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_k);
            else if ("L".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_l);
            else if ("M".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_m);
            else if ("N".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_n);
            else if ("O".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_o);
            else if ("P".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_p);
            else if ("Q".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_q);
            else if ("R".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_r);
            else if ("S".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_s);
            else if ("T".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_c_t);

            // Both branches set the text colour and the pick visibility. This matters because a
            // recycled view keeps the values from its previous row.
            holder.name.setTextColor(HtmlHighlighter.getColor(context, R.color.C00B51D));
            holder.pick.setVisibility(View.VISIBLE);
        } else {
            // Uses the same code-to-icon mapping as the selected branch, but with the unselected
            // drawables.
            if ("".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_all);
            else if ("A".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_a);
            else if ("B".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_b);
            else if ("C".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_c);
            else if ("D".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_d);
            else if ("E".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_e);
            else if ("F".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_f);
            else if ("G".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_g);
            else if ("H".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_h);
            else if ("I".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_i);
            else if ("J".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_j);
            else if ("K".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_k);
            else if ("L".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_l);
            else if ("M".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_m);
            else if ("N".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_n);
            else if ("O".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_o);
            else if ("P".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_p);
            else if ("Q".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_q);
            else if ("R".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_r);
            else if ("S".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_s);
            else if ("T".equals(data.getCode())) holder.icon.setImageResource(R.drawable.icon_corpus_sort_n_t);

            holder.name.setTextColor(HtmlHighlighter.getColor(context, R.color.c333333));
            holder.pick.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's icon, pick mark and name views, which ButterKnife.bind fills from the
     * inflated row in the constructor.
     */
    public static class ViewHolder {

        @BindView(R.id.corpus_sort_icon)
        public ImageView icon;

        @BindView(R.id.corpus_sort_pick)
        public ImageView pick;

        @BindView(R.id.corpus_sort_name)
        public TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
