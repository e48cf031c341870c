/*
 * Binds a row with an entry name, a theme and an image. The image comes from a URL built from a
 * fixed base plus the entry's path, or is the placeholder drawable when that path is blank.
 */
package app.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import adapter.FooterAdapter;
import adapters.DelAdapter;
import app.detail2.ItemClickListener;
import app.util.AppUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEL.DEL0100;
import util.StringUtil;
import holder.BaseViewHolder;
import model.ListItem;
import image.ImageOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class DelItemHolder extends BaseViewHolder {

    /**
     * Center-crops the loaded image and shows cover_hand_book_peruse while it loads; built once
     * per holder.
     */
    public final ImageOptions coverOptions;
    public static final int DEFAULT_TYPE = 0;

    public DelItemHolder(View view, final DelAdapter adapter) {
        super(view);
        coverOptions = new ImageOptions().transform(new CenterCrop()).placeholder(R.drawable.cover_hand_book_peruse);
        // Attached once per holder rather than on every bind.
        view.setOnClickListener(new ItemClickListener(this, adapter, view, 4));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DEL0100 entry = (DEL0100) item;
        DelAdapter adapter = (DelAdapter) outerAdapter;
        ImageView image = (ImageView) findView(R.id.del_0100_image);
        TextView title = (TextView) findView(R.id.del_0100_title);
        TextView type = (TextView) findView(R.id.del_0100_type);

        title.setText(entry.getEntryname());
        // Theme text goes in the type label.
        type.setText(entry.getEntrytheme());

        // A blank image path resets the view to the placeholder, so a recycled row does not keep
        // the previous item's image.
        if (!AppUtils.isBlank(entry.getImageurl())) {
            // The path is appended directly to the base, so it is expected to carry its own
            // leading separator if one is needed.
            String imageUrl = StringUtil.newBuilder("http://cards.example/crfdimages")
                    .append(entry.getImageurl()).toString();
            Glide.with(image).load(imageUrl).apply(coverOptions).into(image);
        } else {
            // Clearing cancels any pending load for this view, so a slow earlier request cannot
            // overwrite the placeholder.
            Glide.with(image).clear(image);
            image.setImageResource(R.drawable.cover_hand_book_peruse);
        }
    }

}
