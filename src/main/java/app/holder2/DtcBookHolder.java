/*
 * Binds a reference-book row with an author, a publisher, an entry-count sentence from INTRO, a
 * title joined with its volume, and a cover. The cover is loaded through ImageLoader and Glide
 * with placeholder options created once per holder.
 */
package app.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapter.FooterAdapter;
import adapters.DtcAdapter;
import app.detail2.ItemClickHandler;
import app.util.AppUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0104;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageLoader;
import model.ListItem;
import image.ImageOptions;

public class DtcBookHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Built in the constructor with default_cover as the placeholder and reused for every bound
     * item.
     */
    public final ImageOptions coverOptions;

    public DtcBookHolder(View view, final DtcAdapter adapter) {
        super(view);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
        // Attached once per holder, so the same listener serves every item bound to this row.
        view.setOnClickListener(new ItemClickHandler(this, adapter, view, 3));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DTC0104 book = (DTC0104) item;
        DtcAdapter adapter = (DtcAdapter) outerAdapter;
        TextView name = (TextView) findView(R.id.dtc_0104_title);
        TextView desc = (TextView) findView(R.id.dtc_0104_author);
        TextView unit = (TextView) findView(R.id.dtc_0104_unit);
        TextView number = (TextView) findView(R.id.dtc_0104_number);
        ImageView cover = (ImageView) findView(R.id.dtc_0104_cover);
        desc.setText(book.getAUTHOR());
        unit.setText(book.getPUBLISHER());

        String text = "本工具书共收录%s条词条";
        // INTRO is formatted into the count sentence; 80 gives "本工具书共收录80条词条".
        number.setText(AppUtils.formatLocale(text, book.getINTRO()));
        // The proper title and the volume title are joined by joinWithBullet into one line.
        name.setText(AppUtils.joinWithBullet(book.getTITLE_PROPER(), book.getTITLE_VOL()));

        // The request is scoped to the view's host lifecycle through Glide.with(cover).
        RequestManager manager = Glide.with(cover);
        // Placeholder options apply until the cover loads, and into(cover) replaces the previous
        // request on this view.
        ImageLoader.load(book.getBOOK_ID(), "code", "https://covers.example/crfdpic/small/",
                book.getBOOK_ID(), "fm_small.jpg", manager).apply(coverOptions).into(cover);
    }

}
