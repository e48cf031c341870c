/*
 * Shows a wrap-content, focusable popup with a vertical list of RLA0001 categories, preceded by an
 * "all" row. Rows are tagged with their position, and the adapter maps position p to categories
 * index p - 1. Clicks therefore reach its SelectListener as the row index plus the category, or
 * null for the first row.
 */
package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0001;

import app.reading.listener.ReadingMultiListener;
import app.widget2.LinearDividerItemDecoration;

import java.util.List;

public class SubCategoryPopup {
    public RecyclerView recyclerView;
    public SubCategoryAdapter adapter;
    public PopupWindow popup;
    public List<RLA0001> categories;
    public SelectListener listener;

    public SubCategoryPopup(Context context, List<RLA0001> categories, SelectListener listener) {
        this.categories = categories;
        this.listener = listener;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.cube_room_sub_category, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // A non-null background lets outside touches dismiss the window on older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(recyclerView.getContext(), R.drawable.item_divider_fill_line));
        adapter = new SubCategoryAdapter(categories);
        recyclerView.setAdapter(adapter);
        adapter.listener = new ReadingMultiListener(this, 2);
    }

    public static class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryHolder> implements View.OnClickListener {
        public List<RLA0001> categories;

        public SelectListener listener;

        /**
         * Index 0 is the selected text color and index 1 the normal one.
         */
        public static final int[] colors = {
                Color.parseColor("#ff4625"),
                Color.parseColor("#656567"),
        };

        /**
         * Row position of the highlighted entry, counting the "all" row as 0, so category i is
         * selected with i + 1.
         */
        public int selectedIndex;

        public SubCategoryAdapter(List<RLA0001> categories) {
            this.categories = categories;
        }

        public final RLA0001 getCategory(int index) {
            // Negative or out-of-range indexes, and a null list, give null, which callers treat as
            // the "all" row.
            return null != categories && index >= 0 && index < categories.size() ? categories.get(index) : null;
        }

        // The first row is the "all" entry, so categories are shifted by one.
        @Override
        public int getItemCount() {
            // A null list shows nothing, not even the "all" row. With two categories the count is
            // 3.
            return null != categories ? categories.size() + 1 : 0;
        }

        @Override
        public void onBindViewHolder(SubCategoryHolder holder, int position) {
            holder.itemView.setTag(position);
            holder.label.setTextColor(selectedIndex == position ? colors[0] : colors[1]);
            // Position 0 asks for index -1 and gets null, so it shows the "all" label; position 2
            // shows categories index 1.
            RLA0001 category = getCategory(position - 1);
            holder.label.setText(null == category ? "全部" : category.getCatename());
        }

        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            if (null != listener) {
                // The listener receives the raw row index and the shifted category, which is null
                // for the "all" row.
                listener.onSelect(index, getCategory(index - 1));
            }
        }

        @Override
        public SubCategoryHolder onCreateViewHolder(ViewGroup parent, int type) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cube_room_sub_category_item, parent, false);
            itemView.setOnClickListener(this);
            return new SubCategoryHolder(itemView);
        }
    }

    public static class SubCategoryHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SubCategoryHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tv);
        }
    }

    public interface SelectListener {
        void onSelect(int index, RLA0001 category);
    }
}
