/*
 * Binds a book-series card: the name, the summary entries joined into one description, and two
 * cover images whose URLs are built from book ids. Clicks go to the handler attached in the
 * constructor.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI1500;

import adapter.FooterAdapter;
import app.detail2.ItemClickHandler;
import app.hmi.HmiAdapter;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

import java.util.List;

public class BookSeriesHolder extends BaseViewHolder {

    public final static int TYPE = 0;
    public final ImageOptions placeholder;

    public BookSeriesHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
        itemView.setOnClickListener(new ItemClickHandler(this, adapter, itemView, 13));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        HMI1500 hmi = (HMI1500) data;
        ((TextView) findView(R.id.him_1500_name)).setText(hmi.getName());
        TextView desc = (TextView) findView(R.id.him_1500_desc);
        // Stays empty when the summary list is null or empty.
        String info = "";
        List<String> summary = hmi.getSummary();
        if (summary != null && summary.size() > 0) {
            if (summary.size() == 1) {
                info = summary.get(0);
            } else {
                StringBuilder builder = new StringBuilder();
                // Separators go between entries only, so ["A", "B", "C"] gives "A | B | C" with no
                // trailing bar.
                for (int i = 0; i < summary.size(); i++) {
                    if (i != summary.size() - 1) {
                        builder.append(summary.get(i));
                        builder.append(" | ");
                    } else {
                        builder.append(summary.get(i));
                    }
                }
                info = builder.toString();
            }
        }
        desc.setText(info);
        ImageView coverOne = (ImageView) findView(R.id.him_1500_cover_one);
        ImageView coverTwo = (ImageView) findView(R.id.him_1500_cover_two);
        List<String> images = hmi.getImages();
        // Covers load only when exactly two ids are present; with any other count both image views
        // keep whatever they showed before.
        if (images != null && images.size() == 2) {
            String url1 = images.get(0);
            String url2 = images.get(1);
            // Each id becomes a big-cover JPEG path, e.g. id "X1" gives
            // ".../Book/Cover/Big/X1.jpg"; a null id loads an empty string instead.
            Glide.with(coverOne)
                    .load(url1 == null ? "" : "http://mall.example/Mall/Images/Book/Cover/Big/" + url1 + ".jpg")
                    .apply(placeholder).into(coverOne);
            Glide.with(coverTwo)
                    .load(url2 == null ? "" : "http://mall.example/Mall/Images/Book/Cover/Big/" + url2 + ".jpg")
                    .apply(placeholder).into(coverTwo);
        }
    }
}
