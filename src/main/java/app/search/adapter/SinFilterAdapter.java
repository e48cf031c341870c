/*
 * Single-filter adapter that fills the sinfilter item layout with each FilterBean's name and
 * count. Recycled rows keep a FilterViewHolder in their tag. filterType goes through
 * FilterStateHelper.ordinal to choose the row background. The filters and filterType fields are
 * written by the caller.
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

public class SinFilterAdapter extends BaseAdapter {
    public List<FilterBean> filters;
    public LayoutInflater inflater;
    /**
     * Starts at 3. The background is set only for ordinals 0 and 2.
     */
    public int filterType = 3;

    public SinFilterAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Missing data shows as an empty list rather than an error.
        return null == filters ? 0 : filters.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Valid only once filters is set and the position lies within it.
        return filters.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder holder;
        if (convertView != null) {
            // The tag set on first inflation holds the view references for later reuse.
            holder = (FilterViewHolder) convertView.getTag();
        } else {
            holder = new FilterViewHolder();
            convertView = inflater.inflate(R.layout.fragment_search_sinfilter_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.subfilter_name);
            holder.countView = (TextView) convertView.findViewById(R.id.subfilter_count);
            convertView.setTag(holder);
        }
        holder.nameView.setText(filters.get(position).getName());
        holder.countView.setText(String.valueOf(filters.get(position).getCount()));
        // With any ordinal other than 0 or 2, a reused row keeps its earlier background.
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
