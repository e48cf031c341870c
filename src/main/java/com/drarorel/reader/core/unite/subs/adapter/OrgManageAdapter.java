/*
 * Feeds a list view with institution bindings framed by one fixed header row and one footer row.
 * Data positions map onto the list by subtracting one for the header, so getCount, getItem and
 * getItemViewType agree on which positions are header (type 0), data (type 1) or footer (type 2).
 * getView uses that type to choose a layout and to decide whether to bind text.
 */
package com.drarorel.reader.core.unite.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.unite.bean.InstBean;

import java.util.List;

public class OrgManageAdapter extends BaseAdapter {

    public List<InstBean> beans;
    public Context context;

    public OrgManageAdapter(Context context, List<InstBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Adds two rows for header and footer; for example, three beans give 5 rows, and a null or
        // empty list gives just the 2 frame rows.
        return (beans == null || beans.size() == 0) ? 2 : beans.size() + 2;
    }

    @Override
    public InstBean getItem(int position) {
        // Header and footer have no bean; in a 5-row list, position 2 returns beans.get(1).
        if (position == 0 || position == getCount() - 1) return null;
        return beans.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the three values returned by getItemViewType so the list recycles header,
        // data and footer views separately.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        if (position == getCount() - 1) return 2;
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_org_manager_top, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_org_manager, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.item_org_manager_bottom, parent, false);
                    break;
                default:
                    break;
            }
        } else {
            // Only data rows carry a holder tag; recycled header or footer views are reused as
            // they are.
            if (type == 1) holder = (ViewHolder) convertView.getTag();
        }
        InstBean item = getItem(position);
        // Skips binding for header and footer, where holder and item are both null.
        if (holder != null && item != null) {
            holder.mNameText.setText(item.getInstName());
            holder.mUserText.setText(item.getInstUser());
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_org_manager_name)
        public TextView mNameText;
        @BindView(R.id.item_org_manager_user)
        public TextView mUserText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
