/*
 * List adapter that renders FilterBean names and counts with the same multi-filter item layout as
 * the grid variant. Views are reused through a FilterViewHolder stored as the row tag. The
 * FilterStateHelper ordinal of filterType chooses the background. Both public fields are set by
 * the caller.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import filter.FilterStateHelper;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.List;

public class MulFilterListAdapter extends BaseAdapter {
	public List<FilterBean> filters;
	public LayoutInflater inflater;
	/**
	 * Default 3; the background changes only when it maps to ordinal 0 or 2.
	 */
	public int filterType = 3;

	public MulFilterListAdapter(Context context) {
		super();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		 // Null filters give zero rows instead of failing.
		 return (filters == null) ? 0 : filters.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Requires filters to be non-null and the position to be valid.
		return filters.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterViewHolder holder;
		// Reusing convertView relies on the holder tag set when the row was first inflated.
		if (convertView != null) {
            holder = (FilterViewHolder) convertView.getTag();
        } else {
            holder = new FilterViewHolder();
            convertView = inflater.inflate(R.layout.fragment_search_mulfilter_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.subfilter_name);
            holder.countView = (TextView) convertView.findViewById(R.id.subfilter_count);
            convertView.setTag(holder);
        }
        holder.nameView.setText(filters.get(position).getName());
        holder.countView.setText(String.valueOf(filters.get(position).getCount()));
        // Ordinals other than 0 and 2 leave whatever background the reused row had.
        switch (FilterStateHelper.ordinal(filterType)) {
            case 0:
                convertView.setBackgroundResource(R.drawable.aaaa);
                break;
            case 2:
                convertView.setBackgroundResource(R.drawable.xxx);
                break;
        }
		return convertView;
	}
	
	public final class FilterViewHolder {
        public TextView nameView;
        public TextView countView;
    }
}
