/*
 * Binds a book row with its summary, an author line, a title joined with its volume, and a cover.
 * The cover is loaded through ImageLoader and Glide with placeholder options created once per
 * holder.
 */
package app.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapter.FooterAdapter;
import adapters.DerAdapter;
import app.detail2.ItemClickListener2;
import app.util.AppUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DER.DER0100;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageLoader;
import model.ListItem;
import image.ImageOptions;

public class DerBookHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    public final ImageOptions coverOptions;

    public DerBookHolder(View view, final DerAdapter adapter) {
        super(view);
        // Unlike the similar book holders, the placeholder here comes from mipmap rather than
        // drawable.
        coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        // Attached once per holder, so recycled rows keep the same listener.
        view.setOnClickListener(new ItemClickListener2(this, adapter, view, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DER0100 book = (DER0100) item;
        DerAdapter adapter = (DerAdapter) outerAdapter;
        ImageView cover = (ImageView) findView(R.id.der_0100_cover);
        TextView title = (TextView) findView(R.id.der_0100_title);
        TextView author = (TextView) findView(R.id.der_0100_author);
        TextView desc = (TextView) findView(R.id.der_0100_desc);

        desc.setText(book.getSUMMARY());
        // The author is formatted with the "主编" suffix; author "张三" gives "张三主编".
        author.setText(AppUtils.formatLocale("%s主编", book.getAUTHOR()));
        // joinWithBullet combines the proper title and the volume title into one line.
        title.setText(AppUtils.joinWithBullet(book.getTITLE_PROPER(), book.getTITLE_VOL()));

        // Requests are tied to the view's lifecycle, and into(cover) replaces any earlier request
        // on this view.
        RequestManager manager = Glide.with(cover);
        ImageLoader.load(book.getBOOK_ID(), "code", "https://covers.example/crfdpic/small/",
                book.getBOOK_ID(), "fm_small.jpg", manager).apply(coverOptions).into(cover);
    }

}
