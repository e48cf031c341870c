/*
 * Shows a wrap-content popup listing the periodical filter options by alias, with the option equal
 * to the given FilterModel highlighted. The adapter's listener is an ActionRouter holding this
 * popup and the caller's listener. A selection is therefore passed on to the caller, and the popup
 * is then dismissed.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

import app.widget2.LinearDividerItemDecoration;
import image.ImageLoader;
import zalsanix.detail.ClickDispatcher;

import java.util.List;

public class SubjectTypePopup {
    public SubjectAdapter adapter;
    public PopupWindow popup;
    public RecyclerView recyclerView;

    @SuppressLint("ClickableViewAccessibility")
    public SubjectTypePopup(Context context, FilterModel item, SubjectListener listener) {
        final View contentView = View.inflate(context, R.layout.cube_room_subject_type, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        popup = new PopupWindow();
        popup.setContentView(contentView);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // A non-null background lets outside touches dismiss the window on older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(context, R.color.cdddddd, false, 4.0f, 4.0f));
        adapter = new SubjectAdapter(item);
        recyclerView.setAdapter(adapter);
        // The ActionRouter casts its first field back to SubjectTypePopup to reach popup, so it
        // must be given this instance.
        adapter.listener = new ActionRouter(this, listener);
    }

    public static class SubjectAdapter extends RecyclerView.Adapter<SubjectHolder> {
        /**
         * Defaults to the periodical options. The bold rows at positions 0 and 4 below match the
         * first and last entries of that list.
         */
        public List<FilterModel> subjects = FilterModel.periodicalFilters;

        public FilterModel selected;

        public SubjectListener listener;

        /**
         * Unlike the other popups' adapters, index 0 here is the normal color and index 1 the
         * selected one.
         */
        public int[] colors = {
                Color.parseColor("#687078"),
                Color.parseColor("#ff271c")
        };

        public SubjectAdapter(FilterModel sel) {
            this.selected = sel;
        }

        @Override
        public int getItemCount() {
            return null == subjects ? 0 : subjects.size();
        }

        @Override
        public void onBindViewHolder(SubjectHolder holder, int position) {
            holder.label.setText(subjects.get(position).getAlias());
            // Selection uses FilterModel.equals, so a passed item matches by code, alias and rank
            // even when it is another instance or has another name. A null selected highlights
            // nothing.
            holder.label.setTextColor(subjects.get(position).equals(selected) ? colors[1] : colors[0]);
            if (position == 0 || position == 4) {
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        @Override
        public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final SubjectHolder holder = new SubjectHolder(ImageLoader.inflate(parent, R.layout.cube_room_subject_type_item, parent, false));
            holder.itemView.setOnClickListener(new ClickDispatcher(this, holder, 9));
            return holder;
        }
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SubjectHolder(View itemView) {
            super(itemView);
            // The label id comes from the butterknife library's R class, not the app's.
            label = (TextView) itemView.findViewById(butterknife.R.id.text);
        }
    }

    public interface SubjectListener {
        void onSubjectSelected(FilterModel item);
    }
}
