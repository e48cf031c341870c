/*
 * Lists one of three filter groups for a search screen and applies the tapped filter to the
 * hosting fragment. setSelectedGroup must run before any rows appear, because it picks the group's
 * list and the current choice and then refreshes. On a tap, the adapter hides the fragment's menu
 * and writes the new model into the fragment's searchData. It then updates the matching header
 * text and reloads the content, but only when the choice has changed. Tapping the last time filter
 * opens a year range picker instead.
 */
package ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterModel;
import app.magazine.InnerSearchHolderFragment;
import app.magazine.YearPickCallback;
import app.ui.list.CommonUtils;
import app.util2.DensityUtils;

import com.drarorel.reader.R;

import picker.RangePicker;

import java.util.Arrays;
import java.util.List;

/**
 * Search: filter adapter
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Index 0 holds the subject filters, 1 the sort filters and 2 the time filters. onClick
     * depends on this order, and setSelectedGroup throws for any other index.
     */
    public List<List<FilterModel>> groups = Arrays.asList(FilterModel.subjectFilters, FilterModel.sortFilters, FilterModel.timeFilters);

    public static int[] textColors = new int[]{Color.parseColor(""), Color.parseColor("")};

    public List<FilterModel> items;
    public int group;
    public FilterModel selected;
    public OnFilterClickListener listener;

    public void setSelectedGroup(int group, FilterModel selected) {
        this.selected = selected;
        this.group = group;
        this.items = groups.get(group);
        this.notifyDataSetChanged();
    }

    public FilterAdapter(OnFilterClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_inner_search_holder_filter_item, parent, false);
        view.setOnClickListener(this);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder h = (FilterViewHolder) holder;
        h.itemView.setTag(position);
        // Rows are matched by alias, not by identity. The matching row shows the selected model's
        // own name, which can differ from the list entry's name, and it uses the second text
        // color.
        if (items.get(position).getAlias().equals(selected.getAlias())) {
            h.itemText.setText(selected.getName());
            h.itemText.setTextColor(textColors[1]);
        } else {
            h.itemText.setTextColor(textColors[0]);
            h.itemText.setText(items.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        if (listener != null) {
            FilterModel model = items.get(index);
            // The listener is used only as a cast target, so it must be an
            // InnerSearchHolderFragment or this line throws ClassCastException.
            InnerSearchHolderFragment fragment = (InnerSearchHolderFragment) listener;
            // The menu is hidden on every tap, even when the selection stays the same.
            fragment.hideMenu();
            if (group == 0) {
                if (!fragment.searchData.getTheme().equals(model)) {
                    fragment.searchData.setTheme(model);
                    fragment.binding.leftText.setText(fragment.searchData.getTheme().getName());
                    fragment.showHolderContent();
                }
            } else if (group == 1) {
                if (!fragment.searchData.getOrder().equals(model)) {
                    fragment.searchData.setOrder(model);
                    fragment.binding.titleText.setText(fragment.searchData.getOrder().getName());
                    fragment.showHolderContent();
                }
            } else if (group == 2 && (!fragment.searchData.getYears().equals(model)
                    || CommonUtils.getFromEnd(FilterModel.timeFilters, 1) == model)) {
                if (CommonUtils.getFromEnd(FilterModel.timeFilters, 1) == model) {
                    // the current range is stored as "start,end"
                    String range = fragment.searchData.getYears().getCode();
                    int comma = range.indexOf(",");
                    // With the code "2001,2010" the comma is at index 4, which gives start 2001
                    // and end 2010. Without a comma, the picker opens on 1915 through the current
                    // year.
                    int start = comma > -1 ? Integer.parseInt(range.substring(0, comma)) : 1915;
                    int end = comma > -1 ? Integer.parseInt(range.substring(comma + 1)) : DensityUtils.currentYear();
                    // The picked range goes to YearPickCallback, so this branch leaves searchData
                    // and the header unchanged.
                    RangePicker.show(fragment.getContext(), 1915, start, end, new YearPickCallback(fragment));
                } else {
                    fragment.searchData.setYears(model);
                    // The time header shows the alias, while the subject and sort headers show the
                    // name.
                    fragment.binding.rightText.setText(fragment.searchData.getYears().getAlias());
                    fragment.showHolderContent();
                }
            }
        }
    }

    /**
     * The interface has no methods and only types the constructor argument, which onClick casts to
     * InnerSearchHolderFragment.
     */
    public interface OnFilterClickListener {
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;

        public FilterViewHolder(@NonNull View v) {
            super(v);
            itemText = v.findViewById(R.id.search_holder_filter_item);
        }
    }
}
