/*
 * Lists entry packs in a ListView, one row per bean in the public beans list, which the owner
 * assigns directly. getView recycles rows through convertView and keeps the ViewHolder as the
 * row's tag, so the child views are looked up only when a row is first inflated. Each row shows
 * the type label, description, time and validity label, and a cover picked from the pack's type
 * and state.
 */
package com.drarorel.reader.core.purchase.subs.adapter;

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
import com.drarorel.reader.bean.TEM.PurchaseEntryPackBean;

import java.util.List;

public class PurchaseEntryPackAdapter extends BaseAdapter
{

    @Override  // android.widget.Adapter
    public int getCount()
    {
        // A null list counts as empty, so the adapter can be attached before beans is assigned.
        return beans == null ? 0 : beans.size();
    }

    @Override  // android.widget.Adapter
    public Object getItem(int position) { return null; }

    /**
     * The position doubles as the row id.
     */
    @Override  // android.widget.Adapter
    public long getItemId(int position) { return position; }

    @Override  // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_entry_pack, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled row already carries the holder it was given in the inflate branch.
            holder = (ViewHolder) convertView.getTag();
        }
        PurchaseEntryPackBean bean = beans.get(position);
        holder.desc.setText(bean.getDesc());
        holder.time.setText(bean.getTime());
        // desc and valid take turns: a valid bean shows its description and hides the valid label,
        // an invalid one does the reverse. INVISIBLE keeps the hidden view's space, so every row
        // keeps the same layout.
        holder.desc.setVisibility(bean.isValid() ? View.VISIBLE : View.INVISIBLE);
        holder.valid.setVisibility(bean.isValid() ? View.INVISIBLE : View.VISIBLE);
        // Year card or month card; finished or expired packs get the greyed cover
        if ("\u5e74\u5361".equals(bean.getType()))
        {
            holder.type.setText("\u8bcd\u6761\u7545\u8bfb\u5e74\u5361");
            // The _n cover is used when the pack is finished or no longer valid, the _y cover
            // otherwise; e.g. a valid but finished year pack gets entry_pack_year_n.
            holder.cover.setImageResource(bean.isFinished() || !bean.isValid() ? R.drawable.entry_pack_year_n : R.drawable.entry_pack_year_y);
        }
        else
        {
            // Any type other than the year string, including null, takes this branch.
            holder.type.setText("\u8bcd\u6761\u7545\u8bfb\u6708\u5361");
            holder.cover.setImageResource(bean.isFinished() || !bean.isValid() ? R.drawable.entry_pack_month_n : R.drawable.entry_pack_month_y);
        }
        return convertView;
    }

    public static class ViewHolder
    {
        public ViewHolder(View view) { ButterKnife.bind(this, view); }

        @BindView(R.id.item_entry_pack_cover)
        public ImageView cover;

        @BindView(R.id.item_entry_pack_desc)
        public TextView  desc;

        @BindView(R.id.item_entry_pack_time)
        public TextView  time;

        @BindView(R.id.item_entry_pack_type)
        public TextView  type;

        @BindView(R.id.item_entry_pack_valid)
        public TextView  valid;
    }


    /**
     * Assigned by the owner and used as is; getCount and getView read it on every call.
     */
    public List<PurchaseEntryPackBean> beans;

    public Context                  context;

    /**
     * beans starts null, so the adapter reports no rows until the owner sets it.
     */
    public PurchaseEntryPackAdapter(Context context) { this.context = context; }
}
