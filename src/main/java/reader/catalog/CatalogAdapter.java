/*
 * Shows a list of categories in a RecyclerView with exactly one row highlighted. The constructor
 * picks the first highlighted row by comparing the first character of a default code with each
 * item's code. onBindViewHolder colors each row from selectedIndex. onClick reads the row position
 * from the view's tag, moves the selection, rebinds every row and hands the newly selected item to
 * the listener. selectedIndex is the state that binding and clicking share.
 */
package reader.catalog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixCatalogHolderActivity;

import java.util.List;

import androidx.collection.ArrayMap;

public class CatalogAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Maps single-letter codes to display titles; a row whose code is a key shows the mapped title
     * instead of the item's own name.
     */
    public ArrayMap<String, String> CATEGORY_MAPPING;
    public int selectedIndex = 0;
    public CatalogListener listener;
    public List<TST0001> items;
    /**
     * Index 0 of this array and of newTextColor styles unselected rows, and index 1 styles the
     * selected row.
     */
    public int[] newBackground = {R.color.cf7f7f7, R.color.cffffff};
    public int[] newTextColor = {Color.parseColor("#333333"), Color.parseColor("#00B51D")};

    public CatalogAdapter(List<TST0001> items, String defaultCode) {
        CATEGORY_MAPPING = new ArrayMap<>();
        CATEGORY_MAPPING.put("A", "文学艺术");
        CATEGORY_MAPPING.put("B", "历史传记");
        CATEGORY_MAPPING.put("C", "常识科普");
        CATEGORY_MAPPING.put("D", "思想文化");
        CATEGORY_MAPPING.put("E", "生活休闲");
        CATEGORY_MAPPING.put("F", "职场攻略");
        CATEGORY_MAPPING.put("G", "孕产早教");
        CATEGORY_MAPPING.put("H", "健康保健");
        CATEGORY_MAPPING.put("I", "财富创业");
        CATEGORY_MAPPING.put("J", "IT互联网");

        this.items = items;
        if (!TextUtils.isEmpty(defaultCode) && items != null) {
            // Only the first character is compared, so "B12" becomes "B" and selects the first
            // item whose code is "B"; with no match selectedIndex stays 0.
            if (defaultCode.length() > 1) defaultCode = defaultCode.substring(0, 1);
            for (int i = 0; i < items.size(); i++) {
                if (defaultCode.equals(items.get(i).getCODE())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public TST0001 getSelectedItem() {
        // Returns null when there is no list or when selectedIndex is past its end, for example
        // after the list has shrunk.
        if (items != null && selectedIndex < items.size()) {
            return items.get(selectedIndex);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CatalogItemHolder itemHolder = (CatalogItemHolder) holder;
        // The tag is how onClick learns the row, because one listener (this adapter) is shared by
        // every row view.
        itemHolder.itemView.setTag(position);
        // Code "J" is a key, so the row shows its mapped title; a code that is not a key, such as
        // "K", falls back to getNAME().
        String title = CATEGORY_MAPPING.containsKey(items.get(position).getCODE()) ? CATEGORY_MAPPING.get(items.get(position).getCODE()) : items.get(position).getNAME();
        itemHolder.titleView.setText(title);
        itemHolder.titleView.setTextColor(selectedIndex == position ? newTextColor[1] : newTextColor[0]);
        itemHolder.titleView.setBackgroundResource(selectedIndex == position ? newBackground[1] : newBackground[0]);
        itemHolder.indicatorView.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pin_de_catalog_holder_item, parent, false);
        view.setOnClickListener(this);
        return new CatalogItemHolder(view);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Clicking the row that is already selected does nothing and does not notify the listener
        // again.
        if (position != selectedIndex) {
            selectedIndex = position;
            // Every row is rebound because both the old row and the new row change color and
            // indicator.
            notifyDataSetChanged();
            // The listener must be a ZalsaNixCatalogHolderActivity; the cast below throws for any
            // other CatalogListener.
            if (listener != null) {
                TST0001 item = getSelectedItem();
                ((ZalsaNixCatalogHolderActivity) listener).showSubFragment(item);
            }
        }
    }

    public static class CatalogItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View indicatorView;

        public CatalogItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.pin_de_catalog_holder_item);
            indicatorView = itemView.findViewById(R.id.pin_de_catalog_holder_indicator);
        }
    }
}
