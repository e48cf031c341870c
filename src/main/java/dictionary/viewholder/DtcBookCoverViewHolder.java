/*
 * Binds a grid cell for a DTC0200 item with a name, a book count and up to two stacked cover
 * images. The cover string is split into front and back keys. Any view that has no key is reset to
 * the default cover, so recycled cells are cleared.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0200;

import common.ImageUtils;
import adapter2.DtcGridAdapter;
import adapter.FooterAdapter;
import app.detail2.ItemClickListener2;
import app.util.AppUtils;
import model.ListItem;
import image.ImageLoader;
import holder.BaseViewHolder;
import image.ImageOptions;

public class DtcBookCoverViewHolder extends BaseViewHolder {
  public static final int DEFAULT_VIEW_TYPE = 0;
  /**
   * Placeholder shown on both cover views while their loads are pending.
   */
  public final ImageOptions placeholderOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);


  public DtcBookCoverViewHolder(View v, final DtcGridAdapter adapter) {
    super(v);
    // Click code 9 matches the list-row book holder, tying both DTC cell kinds to one code.
    v.setOnClickListener(new ItemClickListener2(this, adapter, v, 9));
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    final DTC0200 dtc = (DTC0200) item;
    final DtcGridAdapter dtcAdapter = (DtcGridAdapter) adapter;
    ImageView front = (ImageView) findView(R.id.dtc_0200_front_cover);
    ImageView behind = (ImageView) findView(R.id.dtc_0200_behind_cover);
    TextView name = (TextView) findView(R.id.dtc_0200_name);
    TextView num = (TextView) findView(R.id.dtc_0200_num);
    name.setText(dtc.getLxname());
    // The book count is formatted with a fixed unit suffix, for example 12 becomes "12本".
    num.setText(AppUtils.formatLocale("%s本", dtc.getBooknums()));
    // A blank or null cover skips both image loads and clears both views' requests, so a recycled
    // cell does not keep the previous item's covers.
    if (!AppUtils.isBlank(dtc.getCover())) {
      // Keys are separated by semicolons, for example "a;b" loads "a" into front and "b" into
      // behind, while "a" alone loads front and resets behind; any keys past the second are
      // ignored.
      String[] covers = dtc.getCover().split(";");
      ImageLoader.load(covers[0], "code", "https://covers.example/small/", covers[0], "fm_small.jpg", Glide.with(front)).apply(placeholderOptions).into(front);
      if (covers.length > 1) {
        ImageLoader.load(covers[1], "code", "https://covers.example/small/", covers[1], "fm_small.jpg", Glide.with(behind)).apply(placeholderOptions).into(behind);
      } else {
        resetCover(behind);
      }
    } else {
      resetCover(front);
      resetCover(behind);
    }
  }

  /**
   * Clearing the view's Glide request first stops a slower, earlier load from later overwriting
   * the default cover set just after.
   */
  private void resetCover(ImageView view) {
    Glide.with(view).clear(view);
    view.setImageResource(R.mipmap.default_cover);
  }
}
