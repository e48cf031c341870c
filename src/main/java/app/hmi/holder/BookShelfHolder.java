/*
 * Shows a horizontally scrolling shelf inside one row of the outer list. The constructor sets up a
 * nested RecyclerView with its own adapter and spacing once; each bind hands the row's HMI2201
 * list to that adapter and redraws it. Each inner item shows a name, a theme and an image, and a
 * tap opens the dictionary entry reader for that item's id.
 */
package app.hmi.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI2200;
import com.drarorel.reader.bean.HMI.HMI2201;

import java.util.List;

import adapter.FooterAdapter;
import app.launcher.ActivityLauncher;
import app.hmi.HmiAdapter;
import app.util2.DensityUtils;
import holder.BaseViewHolder;
import util.StringUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import image.ImageLoader;
import model.ListItem;
import com.bumptech.glide.request.RequestOptions;

public class BookShelfHolder extends BaseViewHolder {
    public final RequestOptions coverOptions = new RequestOptions().transform(new CenterCrop()).placeholder(R.drawable.cover_hand_book_peruse);
    /**
     * Created by the field initializer, which runs right after super(itemView), so it already
     * exists when the constructor attaches it to the list below.
     */
    public final BookShelfAdapter adapter = new BookShelfAdapter();

    public BookShelfHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        RecyclerView shelfList = (RecyclerView) findView(R.id.him_2200_list);
        shelfList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        shelfList.setAdapter(this.adapter);
        // Keeps the inner list from taking part in nested scrolling with its scrolling parent.
        shelfList.setNestedScrollingEnabled(false);

        /* Margin */
        int padding = DensityUtils.dp2px(itemView.getContext(), 12.0F);
        // Only the first item gets a left gap while every item gets a right gap, so edges and
        // spaces all equal 12 dp: with three items the left offsets are 12, 0, 0 and the right
        // offsets 12, 12, 12.
        shelfList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = parent.getChildAdapterPosition(view) == 0 ? padding : 0;
                outRect.right = padding;
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter lister) {
        HMI2200 bean = (HMI2200) item;
        HmiAdapter adapter = ((HmiAdapter) lister);
        // The list is replaced, not copied, and notifyDataSetChanged rebinds every inner item.
        this.adapter.items = bean.getData();
        this.adapter.notifyDataSetChanged();
    }

    public class BookShelfAdapter extends RecyclerView.Adapter<BookShelfAdapter.BookShelfItemHolder> {
        public List<HMI2201> items;

        @Override
        public int getItemCount() {
            // Before the first bind items is null and the shelf shows nothing.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BookShelfItemHolder holder, int position) {
            HMI2201 bean = items.get(position);
            holder.nameView.setText(bean.getName());
            holder.themeView.setText(bean.getTheme());
            // The image path is appended to a fixed host prefix and center-cropped with the outer
            // holder's shelf placeholder.
            Glide.with(holder.icon).load(StringUtil.newBuilder("https://vipcard.reader.example/crfdimages").append(bean.getImage()).toString()).apply(coverOptions).into(holder.icon);
        }

        @NonNull
        @Override
        public BookShelfItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BookShelfItemHolder(ImageLoader.inflate(parent, R.layout.item_hmi_2201, parent, false));
        }

        public class BookShelfItemHolder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView nameView;
            public final TextView themeView;

            public BookShelfItemHolder(@NonNull View view) {
                super(view);
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time; NO_POSITION comes back while the item
                        // has no settled adapter position, and the tap is then ignored.
                        int i = getAdapterPosition();
                        if (i == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ActivityLauncher.launchDictionaryEntryRead(v.getContext(), getOuter().items.get(i).getId());
                    }
                });

                icon = view.findViewById(R.id.hmi_2201_icon);
                nameView = view.findViewById(R.id.hmi_2201_name);
                themeView = view.findViewById(R.id.hmi_2201_theme);
            }

            final BookShelfAdapter getOuter() {return BookShelfAdapter.this;}
        }
    }
}
