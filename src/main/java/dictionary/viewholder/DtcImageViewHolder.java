/*
 * Binds a banner row for a DTC0202 item by loading one image from a fixed base address into a
 * single view. Clicks are wired once in the constructor with code 7.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0202;

import common.ImageUtils;
import util.StringUtil;
import adapter2.DtcListAdapter;
import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;

public class DtcImageViewHolder extends BaseViewHolder {
  public static final int DEFAULT_VIEW_TYPE = 0;
  public final ImageOptions bannerOptions =
      ImageUtils.placeholderOptions(R.drawable.icon_home_banner);

  public DtcImageViewHolder(View v, final DtcListAdapter adapter) {
    super(v);
    // Unlike the other holders, this row uses ItemClickListener3, with click code 7.
    v.setOnClickListener(new ItemClickListener3(this, adapter, v, 7));
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    final DTC0202 DTC02 = (DTC0202) item;
    final DtcListAdapter dtcAdapter = (DtcListAdapter) adapter;
    ImageView header = (ImageView) findView(R.id.dtc_0202_image);
    // The image id is appended directly to the base address with no separator, for example id "12"
    // gives ".../images12".
    Glide.with(header).load(StringUtil.newBuilder("http://banners.example/images").append(DTC02.getImageID()).toString()).apply(this.bannerOptions).into(header);
  }
}
