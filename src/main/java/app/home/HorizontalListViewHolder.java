/*
 * A view holder for a home-list row that holds a horizontal list of dictionary entries. The
 * constructor sets up a nested RecyclerView with its own ItemAdapter and spacing, and it makes the
 * header link open the entry list screen. bind replaces the adapter's item list with the bean's
 * data and refreshes it. Each entry shows a name, a theme, a date and a cover image, and a click
 * opens the entry reader with that entry's id.
 */
package app.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0400;
import com.drarorel.reader.bean.DHI.DHI0401;
import com.drarorel.reader.core.dictionary.main.DictionaryEntryListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import common.ImageUtils;

import app.launcher.ActivityLauncher;
import app.ui.list.CommonUtils;
import app.util2.DensityUtils;

import dictionary.home.DictionaryHomeAdapter;

import model.ListItem;

import image.ImageLoader;

import holder.BaseViewHolder;

import image.ImageOptions;

import adapter.FooterAdapter;

public class HorizontalListViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;

    public HorizontalListViewHolder(View headerView, DictionaryHomeAdapter adapter) {
        super(headerView);
        this.adapter = new ItemAdapter();
        RecyclerView topBarList = (RecyclerView) findView(R.id.dhi_0400_list);
        topBarList.setLayoutManager(new LinearLayoutManager(headerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        topBarList.setAdapter(this.adapter);
        // With nested scrolling off, the inner horizontal list does not take part in the outer
        // list's nested scrolling.
        topBarList.setNestedScrollingEnabled(false);
        final int padding = DensityUtils.dp2px(headerView.getContext(), 20.0F);
        topBarList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first item gets left padding, and every item gets right padding, so
                // neighbours are separated by one 20dp gap and both ends have 20dp.
                outRect.left = parent.getChildAdapterPosition(view) == 0 ? padding : 0;
                outRect.right = padding;
            }
        });
        View collect = findView(R.id.dhi_0400_top_bars);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = headerView.getContext();
                // The context is read from the row view at click time and checked for null before
                // the screen is started.
                if (context != null) {
                    CommonUtils.startActivityByClass(context,DictionaryEntryListActivity.class);
                }
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DHI0400 bean = (DHI0400) item;
        DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) outerAdapter;
        // The bean's list reference is stored directly, and notifyDataSetChanged redraws every
        // entry because no per-item diff is kept.
        this.adapter.items = bean.getData();
        this.adapter.notifyDataSetChanged();
    }

    public static class ItemAdapter extends RecyclerView.Adapter {
        public final ImageOptions placeholder;
        public List<DHI0401> items;

        public ItemAdapter() {
            placeholder = ImageUtils.placeholderOptions(R.drawable.cover_hand_book_peruse);
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first bind or when the bean has no data, shows as zero
            // items.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder realHolder = (ItemViewHolder) holder;
            DHI0401 bean = items.get(position);
            realHolder.name.setText(bean.getName());
            realHolder.theme.setText(bean.getTheme());
            // The date is formatted in GMT+0, so a time value is shown by its UTC calendar day;
            // for example, 0 shows as 1970.01.01.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            realHolder.time.setText(format.format(new Date(bean.getTime())));
            // The cover URL is the fixed image base followed directly by the bean's image path,
            // with no separator added between them.
            com.bumptech.glide.Glide.with(realHolder.cover)
                    .load(new StringBuilder("http://vipcard.example/crfdimages")
                            .append(bean.getImage()).toString())
                    .apply(placeholder).into(realHolder.cover);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = ImageLoader.inflate(parent, R.layout.item_dhi_0401, parent, false);
            return new ItemViewHolder(itemView);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final ImageView cover;
            public final TextView name, time, theme;

            public ItemViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // Clicks during a layout change, when the holder has no adapter position,
                        // are ignored rather than indexing the list with -1.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ActivityLauncher.launchDictionaryEntryRead(v.getContext(), ItemAdapter.this.items.get(position).getId());
                    }
                });
                cover = (ImageView) itemView.findViewById(R.id.dhi_0401_icon);
                name = (TextView) itemView.findViewById(R.id.dhi_0401_name);
                time = (TextView) itemView.findViewById(R.id.dhi_0401_time);
                theme = (TextView) itemView.findViewById(R.id.dhi_0401_theme);
            }
        }
    }
}
