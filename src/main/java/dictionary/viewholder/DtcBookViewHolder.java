/*
 * Binds a list row for a DTC0302 book with title, author, publisher, entry count and cover. Clicks
 * are wired once with code 9, and every bind rewrites all five views from the item.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0302;

import common.ImageUtils;
import adapter2.DtcListAdapter;
import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.util.AppUtils;
import model.ListItem;
import image.ImageLoader;
import holder.BaseViewHolder;
import image.ImageOptions;

public class DtcBookViewHolder extends BaseViewHolder {
  public static final int DEFAULT_VIEW_TYPE = 0;
  /**
   * Unlike the grid holders, this one takes its placeholder from the drawable resources rather
   * than mipmap.
   */
  public final ImageOptions placeholderOptions =
      ImageUtils.placeholderOptions(R.drawable.default_cover);

  public DtcBookViewHolder(View v, final DtcListAdapter adapter) {
    super(v);
    v.setOnClickListener(new ItemClickListener(this, adapter, v, 9));
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    final DTC0302 dtc = (DTC0302) item;
    final DtcListAdapter dtcAdapter = (DtcListAdapter) adapter;
    TextView title = (TextView) findView(R.id.dtc_0302_title);
    TextView author = (TextView) findView(R.id.dtc_0302_author);
    TextView unit = (TextView) findView(R.id.dtc_0302_unit);
    TextView num = (TextView) findView(R.id.dtc_0302_number);
    ImageView cover = (ImageView) findView(R.id.dtc_0302_cover);
    author.setText(dtc.getAUTHOR());
    unit.setText(dtc.getPUBLISHER());
    // The INTRO field is placed into a fixed sentence as the number of entries the book holds.
    num.setText(AppUtils.formatLocale("本工具书共收录%s条词条", dtc.getINTRO()));
    // Proper title and volume title are joined into one line by the bullet helper.
    title.setText(AppUtils.joinWithBullet(dtc.getTITLE_PROPER(), dtc.getTITLE_VOL()));
    String bookId = dtc.getBOOK_ID();
    // The cover is keyed by the book id in both key slots, using the same small-cover base and
    // file name as the grid holders.
    ImageLoader.load(bookId, "code", "https://covers.example/small/", bookId, "fm_small.jpg", Glide.with(cover)).apply(this.placeholderOptions).into(cover);
  }
}
