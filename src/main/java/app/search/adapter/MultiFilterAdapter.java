/*
 * Supplies FilterBean rows to a list widget, showing each row's name and count in an item view
 * that is recycled. Callers assign filters directly, and getCount treats a null list as empty.
 * Every row gets the same background, chosen by FilterStateHelper.ordinal(filterType).
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.FilterBean;

import filter.FilterStateHelper;

import java.util.List;

public class MultiFilterAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * Starts at 3 and is passed to FilterStateHelper.ordinal on every getView call to choose the
     * row background.
     */
    public int filterType = 3;
    public List<FilterBean> filters;

    public MultiFilterAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 获取listview中有多少条数据
     */
    @Override
    public int getCount() {
        return (filters == null) ? 0 : filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    /**
     * 获取当前行的行号，即position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiFilterViewHolder holder = null;
        // A new view is inflated and its two TextViews are cached in a holder stored as the view
        // tag; recycled views reuse that holder to skip findViewById.
        if (convertView == null) {
            holder = new MultiFilterViewHolder();
            convertView = inflater.inflate(R.layout.fragment_search_mulfilter_item,
                    null);
            holder.nameView = convertView.findViewById(R.id.subfilter_name);
            holder.countView = convertView.findViewById(R.id.subfilter_count);
            convertView.setTag(holder);
        } else {
            holder = (MultiFilterViewHolder) convertView.getTag();
        }

        holder.nameView.setText(filters.get(position).getName());
        holder.countView.setText(String.valueOf(filters.get(position).getCount()));
        // state 1 keeps the current background
        switch (FilterStateHelper.ordinal(filterType)){
            case 0:convertView.setBackgroundResource(R.drawable.aaaa); break;
            case 2:convertView.setBackgroundResource(R.drawable.xxx); break;
        }
        return convertView;
    }

    public final class MultiFilterViewHolder {
        public TextView nameView;
        public TextView countView;
    }
}
