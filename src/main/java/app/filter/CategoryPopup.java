/*
 * Shows a full-screen animated popup holding a three-column grid of RLA0001 categories, with a
 * shadow layer behind the grid. The constructor wires the grid, its spacing and the click handlers
 * once. showAt toggles the window, pushing the current selection into the adapter and, on Android
 * N and later, sizing the window to the space below the anchor. The adapter tags each row with its
 * position and reports clicks by that index to its CategoryListener.
 */
package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.lanvarix.monitor.library.view.MonitorView;

import app.callback2.UiCallback;
import app.dialog2.ActionClickListener;
import app.ui.list.CommonUtils;
import app.util2.DensityUtils;
import image.ImageLoader;
import popup2.AnimatedPopupWindow;

import java.util.List;

public class CategoryPopup {
    public RecyclerView recyclerView;
    public View shadowView;
    public CategoryAdapter adapter;
    public List<RLA0001> categories;
    public CategoryListener listener;
    public AnimatedPopupWindow popup;

    public CategoryPopup(Context context, List<RLA0001> categories, CategoryListener listener) {
        this.categories = categories;
        this.listener = listener;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.cube_room_category, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        shadowView = contentView.findViewById(R.id.mShadow);
        // The window is full-screen and focusable. The shadow fades in and out while the grid
        // slides down on show and up on dismiss, and each animation pair is attached to a view
        // found in the content view.
        popup = new AnimatedPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        if (null != popup.getContentView()) {
            popup.addAnimationPair(popup.getContentView().findViewById(R.id.mShadow), R.anim.alpha_0_to_1, R.anim.alpha_1_to_0);
        }
        if (null != popup.getContentView()) {
            popup.addAnimationPair(popup.getContentView().findViewById(R.id.mRecyclerView), R.anim.menu_anim_down, R.anim.menu_anim_up);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(recyclerView.getContext()));
        adapter = new CategoryAdapter(this.categories);
        recyclerView.setAdapter(adapter);
        adapter.listener = new UiCallback(this, 29);
        shadowView.setOnClickListener(new ActionClickListener(this, 13));
    }

    public void showAt(View anchor, int selectedIndex) {
        // Acts as a toggle: a second call while the window is showing closes it instead of
        // reopening it.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            adapter.selectedIndex = selectedIndex;
            adapter.notifyDataSetChanged();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // Height is the screen height minus the anchor's visible bottom edge, so the
                // window fills the space below the anchor. For example, a 1920-pixel screen with
                // the anchor ending at 300 gives 1620. Older versions keep the full-screen height
                // set in the constructor.
                int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                popup.setHeight(height);
            }
            popup.showAsDropDown(anchor, 0, 3);
        }
    }

    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> implements View.OnClickListener {
        /**
         * Index 0 is the selected text color and index 1 the normal one.
         */
        public static final int[] colors = {
                Color.parseColor("#ff4625"),
                Color.parseColor("#656567"),
        };
        public List<RLA0001> categories;
        public int selectedIndex;

        public CategoryListener listener;

        public CategoryAdapter(List<RLA0001> categories) {
            this.categories = categories;
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty grid instead of failing.
            return null != categories ? categories.size() : 0;
        }

        @Override
        public void onBindViewHolder(CategoryHolder holder, int position) {
            // The position tag lets onClick recover the row index from the clicked view alone.
            holder.itemView.setTag(position);
            holder.label.setTextColor(selectedIndex == position ? colors[0] : colors[1]);
            holder.label.setText(categories.get(position).getCatename());
        }

        @Override
        public void onClick(View v) {
            // The tag set at bind time is unboxed here, and clicks are dropped while no listener
            // is set.
            int index = (int) v.getTag();
            if (null != listener) {
                listener.onItemClick(index);
            }
        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup parent, int type) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cube_room_category_item, parent, false);
            itemView.setOnClickListener(this);
            return new CategoryHolder(itemView);
        }
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public CategoryHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tv);
        }
    }

    public interface CategoryListener {
        void onItemClick(int position);
    }

    public static class GridSpacingDecoration extends MonitorView.ItemDecoration {
        public int spacing;

        public GridSpacingDecoration(Context context) {
            // Ten density-independent pixels converted to pixels for this screen, used for the
            // top, bottom and side offsets.
            spacing = DensityUtils.dp2px(context, 10f);
        }

        // Offsets for a three-column grid, derived from the item's column and row.
        @Override
        public void getItemOffsets(int position, Rect rect) {
            // For position 4, column is 1 and row is 1, so top is 0. Only the first row gets a top
            // gap, and each row's bottom gap separates it from the next, so rows are never spaced
            // twice.
            int column = position % 3;
            int row = position / 3;
            rect.left = CommonUtils.subtractRatio(column, spacing, 3, spacing);
            rect.right = ImageLoader.rightSpacing(column, 1, spacing, 3);
            rect.top = row == 0 ? spacing : 0;
            rect.bottom = spacing;
        }
    }
}
