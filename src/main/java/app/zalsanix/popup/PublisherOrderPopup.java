/*
 * Builds a focusable popup holding a vertical list of publisher sort orders. The constructor
 * inflates the content, configures the window, attaches a PublisherOrderAdapter and registers
 * PublisherDismissListener, which reads callback on close. Callers fill adapter.items and
 * adapter.selected and set callback; the adapter highlights the entry that is the selected
 * instance, and each row's click is handed to audio.dialog.ItemClickListener with the adapter, the
 * holder and the code 17.
 */
package app.zalsanix.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherOrderBean;

import java.util.List;

import app.util2.ViewUtils;
import app.widget2.LinearDividerItemDecoration;
import image.ImageLoader;

/**
 * 出版品排序弹窗
 */
public class PublisherOrderPopup {

    public PopupWindow popupWindow;
    public PublisherOrderAdapter adapter;
    public PublisherPopupCallback callback;

    public PublisherOrderPopup(Context context) {
        // Inflated without a parent; the two WRAP_CONTENT calls below make the window take the
        // size of this content.
        final View view = View.inflate(context, R.layout.layout_publisher_order_cube, null);
        final RecyclerView orderList = view.findViewById(R.id.recyclerView);

        this.popupWindow = new PopupWindow();
        this.popupWindow.setContentView(view);
        // With focus and outside touches enabled, a tap outside the window or the back key closes
        // it and triggers the dismiss listener.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setBackgroundDrawable(ViewUtils.getDrawable(context, R.drawable.sort_cube_bg));

        orderList.setLayoutManager(new LinearLayoutManager(context));
        orderList.addItemDecoration(new LinearDividerItemDecoration(context, R.drawable.activity_item_divider, 2, 1));
        // Assigning inside the call makes the field and the list share one adapter, so updates to
        // adapter.items appear once notified.
        orderList.setAdapter(adapter = new PublisherOrderAdapter());

        this.popupWindow.setOnDismissListener(new PublisherDismissListener(this));
    }

    public class PublisherOrderAdapter extends RecyclerView.Adapter<PublisherSortHolder> {
        public List<PublisherOrderBean> items;
        public PublisherOrderBean selected;
        public PublisherPopupCallback holder;
        public PublisherOrderPopup popup = PublisherOrderPopup.this;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PublisherSortHolder holder, int position) {
            // Selection is compared by reference: selected has to be the same object held in
            // items, and an equal copy is drawn as unselected.
            final PublisherOrderBean item = items.get(position);
            holder.nameView.setText(item.getTitle());
            holder.nameView.setTextColor(Color.parseColor(selected == item ? "#00B51D" : "#999999"));
            // INVISIBLE rather than GONE keeps the icon's space, so every title starts at the same
            // position.
            holder.iconView.setVisibility(selected == item ? View.VISIBLE : View.INVISIBLE);
        }

        @NonNull
        @Override
        public PublisherSortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PublisherSortHolder holder = new PublisherSortHolder(ImageLoader.inflate(parent, R.layout.item_common_sort_cube, parent, false));
            holder.itemView.setOnClickListener(new audio.dialog.ItemClickListener(this, holder, 17));
            return holder;
        }
    }

    public static class PublisherSortHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public PublisherSortHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(butterknife.R.id.icon);
            this.nameView = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Has no methods. The dismiss listener casts it to ZalsaNixPublisherListener.
     */
    public interface PublisherPopupCallback {
    }

}
