/*
 * Collapsible filter section for a search screen: a header row with a name, a check label and an
 * arrow sits above a grid of selectable options. Callers pass options through setSortAndItems,
 * which gives the list to the inner adapter and attaches it to the grid. The adapter marks an
 * option as selected when it is in the view's filter list. Tapping the header flips the open flag
 * and refreshes the adapter, so the row count shrinks to count or grows to the full list. Views
 * are bound by ButterKnife in the constructor, and every setter checks its view for null first.
 */
package com.drarorel.reader.core.dictionary.turn.search.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;

import app.galbevik.filter.ContentFilterClickListener;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FilterView<T extends FilterView.FilterItem> extends LinearLayoutCompat {

    @BindView(R.id.dict_filter_header_check)
    public TextView mCheckView;
    @BindView(R.id.dict_filter_header_name)
    public TextView mNameView;
    @BindView(R.id.dict_filter_items_holder)
    public MuxGridView mGridView;
    @BindView(R.id.dict_filter_header_arrow)
    public ImageView mArrowView;
    /**
     * Row cap that applies only while collapsed; setCount just stores it, so a new value appears
     * after the next adapter refresh.
     */
    public int count = 6;
    /**
     * Starts expanded, so the whole list shows until the header is tapped.
     */
    public boolean open = true;
    public int sort;
    public FilterAdapter adapter = new FilterAdapter();
    /**
     * Options currently chosen. getView tests each row with contains, which relies on the items'
     * equals, and reads this list on every bind, so changes appear after a refresh.
     */
    public List<T> filter = new ArrayList<>();

    public FilterView(Context context) {
        super(context, null, 0);
        setOrientation(VERTICAL);
        // Inflates the layout into this view and binds the annotated fields and the header click
        // handler; the setters only reach their views after this runs.
        ButterKnife.bind(this, inflate(context, R.layout.custom_filter_view, this));
    }

    public void setCheckAndColor(String check, String color) {
        if (mCheckView != null && check != null) {
            mCheckView.setText(check);
            // Only the text is null-checked; the color string goes straight to Color.parseColor,
            // which throws on a string it cannot parse.
            mCheckView.setTextColor(Color.parseColor(color));
        }
    }

    public void setSortAndItems(int sort, List<T> list) {
        if (mGridView != null && adapter != null) {
            this.sort = sort;
            // Stores the caller's list itself, so later edits to that list show on the next
            // refresh.
            adapter.items = list;
            mGridView.setAdapter(adapter);
        }
    }

    public FilterAdapter getAdapter() {
        return adapter;
    }

    public List<T> getFilter() {
        return filter;
    }

    public int getSort() {
        return sort;
    }

    @OnClick(R.id.dict_filter_header_holder)
    public void onClick() {
        if (mGridView != null && mArrowView != null) {
            if (this.open) {
                this.open = false;
                // Rotation 0 marks collapsed and 180 marks expanded; notifyDataSetChanged makes
                // the grid call getCount again, so the cap applies or lifts.
                mArrowView.setRotation(0);
                adapter.notifyDataSetChanged();
            } else {
                this.open = true;
                mArrowView.setRotation(180);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setArrowVisibility(int visibility) {
        if (mArrowView != null)
            mArrowView.setVisibility(visibility);
    }

    public void setCheck(String name) {
        if (mCheckView != null && name != null)
            mCheckView.setText(name);
    }

    public void setCheckVisibility(int visibility) {
        if (mCheckView != null)
            mCheckView.setVisibility(visibility);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHorizontalSpacing(int spacing) {
        if (mGridView != null)
            mGridView.setHorizontalSpacing(spacing);
    }

    public void setName(String name) {
        if (mNameView != null && name != null)
            mNameView.setText(name);
    }

    public void setNameStyle(Typeface typeface) {
        if (mNameView != null && typeface != null)
            mNameView.setTypeface(typeface);
    }

    public void setNumColumns(int columns) {
        if (mGridView != null)
            mGridView.setNumColumns(columns);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (mGridView != null && listener != null) {
            // The caller's listener is wrapped together with this view before the grid gets it. A
            // null listener leaves the current one in place.
            ContentFilterClickListener filterItemListener = new ContentFilterClickListener(this, listener);
            mGridView.setOnItemClickListener(filterItemListener);
        }
    }

    public void setOpen(boolean open) {
        // Stores the flag only; the arrow and the row count change on the next header tap or
        // adapter refresh.
        this.open = open;
    }

    public void setVerticalSpacing(int spacing) {
        if (mGridView != null)
            mGridView.setVerticalSpacing(spacing);
    }

    public class FilterAdapter extends BaseAdapter {

        public int selectedColor = Color.parseColor("#00B51D");
        public int unselectedColor = Color.parseColor("#131313");
        public List<T> items;

        @Override
        public int getCount() {
            // With 10 items and count 6 the grid shows 6 rows while collapsed and 10 while open. A
            // null list gives 0, so getItem and getView are never reached.
            int cnt = items == null ? 0 : items.size();
            // when collapsed, show at most `count` items
            return open ? cnt : Math.min(cnt, count);
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row view is inflated and its name TextView is cached in a holder tag;
            // recycled views reuse the holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = ImageLoader.inflate(parent, R.layout.item_dic_filter, parent, false);
                holder.nameView = convertView.findViewById(R.id.dic_filter_item_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final FilterItem keyChoice = items.get(position);
            if (keyChoice != null) {
                boolean isSelected = filter != null && filter.contains(keyChoice);
                // Both branches set the name, the color and the background, so a recycled view
                // never keeps the other state's look.
                if (isSelected) {
                    holder.nameView.setTextColor(selectedColor);
                    holder.nameView.setText(keyChoice.getFilterName());
                    holder.nameView.setBackgroundResource(R.drawable.shape_ctx_item_filter_suc);
                } else {
                    holder.nameView.setTextColor(unselectedColor);
                    holder.nameView.setText(keyChoice.getFilterName());
                    holder.nameView.setBackgroundResource(R.drawable.shape_ctx_item_filter_unc);
                }
            }
            return convertView;
        }

        public final class ViewHolder {
            public TextView nameView;
        }

    }

    /**
     * Base type for grid options: a code, the display name shown in the grid, and the keywords the
     * option carries.
     */
    public static abstract class FilterItem {

        public abstract String getFilterCode();

        public abstract String getFilterName();

        public abstract List<KeyWord> getKeyWords();

    }

}
