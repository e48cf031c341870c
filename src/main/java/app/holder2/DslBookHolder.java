/*
 * Binds a reference-book row with an author, a publisher, a title joined with its volume, an
 * entry-count sentence from INTRO, and a cover. The cover is loaded through ImageLoader and Glide
 * with placeholder options created once per holder.
 */
package app.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapter.FooterAdapter;
import adapters.DslAdapter;
import app.detail2.ItemClickListener3;
import app.util.AppUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSL.DSL0101;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageLoader;
import model.ListItem;
import image.ImageOptions;

public class DslBookHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Created in the constructor with default_cover as the placeholder and reused on every bind.
     */
    public final ImageOptions coverOptions;

    public DslBookHolder(View view, final DslAdapter adapter) {
        super(view);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
        // Attached once per holder instead of on every bind, so recycled rows keep the handler.
        view.setOnClickListener(new ItemClickListener3(this, adapter, view, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DSL0101 book = (DSL0101) item;
        DslAdapter adapter = (DslAdapter) outerAdapter;
        TextView name = (TextView) findView(R.id.dsl_0101_title);
        TextView desc = (TextView) findView(R.id.dsl_0101_author);
        TextView unit = (TextView) findView(R.id.dsl_0101_unit);
        TextView number = (TextView) findView(R.id.dsl_0101_number);
        ImageView cover = (ImageView) findView(R.id.dsl_0101_cover);

        desc.setText(book.getAUTHOR());
        unit.setText(book.getPUBLISHER());
        // Title proper and volume title are joined by joinWithBullet into a single title line.
        name.setText(AppUtils.joinWithBullet(book.getTITLE_PROPER(), book.getTITLE_VOL()));

        String text = "本工具书共收录%s条词条";
        // INTRO fills %s in the count sentence; 1200 gives "本工具书共收录1200条词条".
        number.setText(AppUtils.formatLocale(text, book.getINTRO()));

        // Glide.with(cover) scopes the request to the view's host lifecycle.
        RequestManager manager = Glide.with(cover);
        // The placeholder from coverOptions shows until the cover arrives, and into(cover) cancels
        // any earlier request on this recycled view.
        ImageLoader.load(book.getBOOK_ID(), "code", "https://covers.example/crfdpic/small/",
                book.getBOOK_ID(), "fm_small.jpg", manager).apply(coverOptions).into(cover);
    }

}
