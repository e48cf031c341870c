/*
 * RecyclerView adapter that shows each ONV0003 item's name and description from a public list,
 * treating a null list as empty. Every row uses the shared ACCOUNT click action.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0003;

import util.StringUtil;

import java.util.List;

public class OnvListAdapter extends RecyclerView.Adapter {

    /**
     * Assigned directly by the caller; the adapter never notifies itself, so a new list needs
     * notifyDataSetChanged.
     */
    public List<ONV0003> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns OnvViewHolder.
        OnvViewHolder holder = (OnvViewHolder) viewHolder;
        ONV0003 item = items.get(position);
        holder.nameView.setText(item.getName());
        holder.descView.setText(item.getDesc());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = StringUtil.inflate(viewGroup, R.layout.item_onv_0003, viewGroup, false);
        return new OnvViewHolder(itemView);
    }

    public static class OnvViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameView;
        public AppCompatTextView descView;

        public OnvViewHolder(View itemView) {
            super(itemView);
            nameView = (AppCompatTextView) itemView.findViewById(R.id.onv_0300_name);
            descView = (AppCompatTextView) itemView.findViewById(R.id.onv_0300_desc);
            // Every row gets the shared ACCOUNT listener: a tap opens the VIP page when logged in,
            // otherwise the login screen, whatever the item.
            itemView.setOnClickListener(MenuClickListener.ACCOUNT);
        }
    }

}
