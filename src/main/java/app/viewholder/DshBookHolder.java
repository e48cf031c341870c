/*
 * Shows a DSH0400 book row with the author, a title joined to its volume, and a cover image loaded
 * through ImageLoader and Glide. The constructor attaches a click listener for the whole row that
 * holds the DshAdapter. bind looks up every view by id and sets it again on each call, so a
 * recycled row never shows the previous book.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0400;

import adapter.FooterAdapter;
import app.adapter.DshAdapter;
import app.detail2.ItemClickListener2;
import app.util.AppUtils;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import image.ImageLoader;

public class DshBookHolder extends BaseViewHolder {
    public static final int viewType = 0;
    /**
     * Options from ImageUtils.placeholderOptions with the default_cover mipmap, built once per
     * holder and applied to every cover load in bind.
     */
    public final ImageOptions coverRequest = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    public DshBookHolder(View itemView, DshAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 13));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSH0400 entry = (DSH0400) item;
        DshAdapter adapter = (DshAdapter) wrapper;
        TextView dsh_0400_title = (TextView) findView(R.id.dsh_0400_title);
        TextView dsh_0400_author = (TextView) findView(R.id.dsh_0400_author);
        ImageView dsh_0400_cover = (ImageView) findView(R.id.dsh_0400_cover);

        dsh_0400_author.setText(entry.getAUTHOR());
        // AppUtils.joinWithBullet gets the proper title and the volume title as two separate
        // arguments.
        dsh_0400_title.setText(AppUtils.joinWithBullet(entry.getTITLE_PROPER(), entry.getTITLEVOL()));

        // The book id is passed twice, once on its own and once between the base URL and
        // fm_small.jpg. The returned Glide request gets the shared options and loads into this
        // holder's cover view.
        ImageLoader.load(entry.getBOOK_ID(), "code", "https://img.example/crfdpic/small/", entry.getBOOK_ID(), "fm_small.jpg", Glide.with(dsh_0400_cover))
                .apply(coverRequest)
                .into(dsh_0400_cover);

    }
}
