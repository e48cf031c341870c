/*
 * Shows catalog entries as rows with a title, a cleaned summary and two cover images, and opens
 * the tapped entry's catalog screen. Each bind parses the entry's recommendation details from a
 * JSON string. The summary's pipe-separated parts are trimmed and rejoined, and the first two
 * typical values become the cover image names. The adapter itself is the click listener for every
 * row and finds the entry through the position stored in the row's tag.
 */
package app.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.bean.TST.TST0002;

import common.ImageUtils;
import image.ImageOptions;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Placeholder options are built once and shared by both covers on every row.
     */
    public final ImageOptions defaultCover;

    public List<TST0001> items;

    public CatalogAdapter(List<TST0001> items) {
        this.items = items;
        this.defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pin_de_catalog_sub_item, viewGroup, false);

        // One listener serves all rows. onClick depends on the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);

        return new CatalogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        CatalogViewHolder holder = (CatalogViewHolder) viewHolder;

        // Set on every bind because a recycled view can move to a different position.
        holder.itemView.setTag(position);

        TST0001 item = items.get(position);

        // Grade 1 entries are labelled 全部 instead of showing their name.
        holder.title.setText((item.getGrade() == 1) ? "全部" : item.getNAME());

        // When parsing gives null, the description is cleared and both covers keep empty names.
        TST0002 detail = JSON.parseObject(item.getRecommendInfo(), TST0002.class);

        String leftImg = "";
        String rightImg = "";
        if (detail != null) {

            String summary = detail.getSummary();

            String desc;

            if (summary == null) {

                desc = "";

            } else {

                StringBuilder builder = new StringBuilder();

                // Splits on literal pipes, skips blank parts and trims the rest. For example, " a
                // || b " gives "a | b".
                for (String part : summary.split("[|]")) {

                    if (!AppUtils.isBlank(part)) {

                        if (builder.length() > 0) {

                            builder.append(" | ");

                        }

                        builder.append(part.trim());
                    }
                }

                desc = builder.toString();
            }

            holder.desc.setText(desc);

            if (detail.getTypical() != null) {

                // Two or more values fill both covers from the first two. Exactly one fills only
                // the left cover, and none leaves both empty.
                if (detail.getTypical().size() > 1) {

                    leftImg = detail.getTypical().get(0);

                    rightImg = detail.getTypical().get(1);

                } else {

                    if (detail.getTypical().size() > 0) {

                        leftImg = detail.getTypical().get(0);

                    }
                }
            }

        } else {

            holder.desc.setText("");

        }

        // Each cover URL is built from a fixed base path, the image name and a .jpg suffix. A null
        // name skips the build.
        Glide.with(holder.firstCover.getContext()).load(leftImg == null ? "" : ImageUtils.buildImageUrl("http://books.example/Mall/Images/Book/Cover/Big/", leftImg, ".jpg")).apply(defaultCover).into(holder.firstCover);

        Glide.with(holder.secondCover.getContext()).load(rightImg == null ? "" : ImageUtils.buildImageUrl("http://books.example/Mall/Images/Book/Cover/Big/", rightImg, ".jpg")).apply(defaultCover).into(holder.secondCover);

    }

    @Override
    public void onClick(View view) {

        // The tag holds the position boxed as an Integer, so it unboxes directly.
        int i = (int) view.getTag();

        ActivityLauncher.launchZalsaNixCatalog(view.getContext(), items.get(i));
    }

    public static class CatalogViewHolder extends RecyclerView.ViewHolder {
        public ImageView firstCover;
        public ImageView secondCover;
        public TextView title;
        public TextView desc;


        public CatalogViewHolder(View itemView) {
            super(itemView);
            // firstCover, which shows the first typical image, is the img2 view, and secondCover
            // is img1.
            firstCover = itemView.findViewById(R.id.pin_de_catalog_sub_item_img2);
            secondCover = itemView.findViewById(R.id.pin_de_catalog_sub_item_img1);
            title = itemView.findViewById(R.id.pin_de_catalog_sub_item_title);
            desc = itemView.findViewById(R.id.pin_de_catalog_sub_item_desc);
        }
    }
}
