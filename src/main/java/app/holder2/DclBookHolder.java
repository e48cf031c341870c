/*
 * Binds a reference-book row with its title, author, publisher, an entry-count sentence built from
 * INTRO, and a cover image. The image request comes from ImageLoader through Glide, with
 * placeholder options created once per holder.
 */
package app.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapter.FooterAdapter;
import adapters.DclAdapter;
import app.detail2.ItemClickHandler;
import app.util.AppUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCL.DCL0100;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageLoader;
import model.ListItem;
import image.ImageOptions;

public class DclBookHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Built once in the constructor and reused on every bind; it supplies default_cover as the
     * placeholder.
     */
    public final ImageOptions coverOptions;

    public DclBookHolder(View view, final DclAdapter adapter) {
        super(view);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
        // Attached once per holder, so recycled rows keep the same handler.
        view.setOnClickListener(new ItemClickHandler(this, adapter, view, 2));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DCL0100 book = (DCL0100) item;
        DclAdapter adapter = (DclAdapter) outerAdapter;
        TextView name = (TextView) findView(R.id.dcl_0100_title);
        TextView desc = (TextView) findView(R.id.dcl_0100_author);
        TextView unit = (TextView) findView(R.id.dcl_0100_unit);
        TextView number = (TextView) findView(R.id.dcl_0100_number);
        ImageView cover = (ImageView) findView(R.id.dcl_0100_cover);

        name.setText(book.getTITLE_PROPER());
        desc.setText(book.getAUTHOR());
        unit.setText(book.getPUBLISHER());
        // INTRO fills the %s of the count sentence; an INTRO of 350 gives "本工具书共收录350条词条".
        number.setText(AppUtils.formatLocale("本工具书共收录%s条词条", book.getINTRO()));

        // Glide.with(cover) ties the request to the lifecycle of the view's host.
        RequestManager manager = Glide.with(cover);
        // The book id is passed twice, together with a base path and a file name. into(cover)
        // replaces any earlier request on this view, so a recycled row cannot show the previous
        // book's cover.
        ImageLoader.load(book.getBOOK_ID(), "code", "https://covers.example/crfdpic/small/",
                book.getBOOK_ID(), "fm_small.jpg", manager).apply(coverOptions).into(cover);
    }

}
