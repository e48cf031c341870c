/*
 * Binds one grid cell that shows a title and a small cover image for a DSC0200 item. The
 * constructor fixes the click handling once for the holder's lifetime. Each bind call then
 * rewrites the text and starts a fresh Glide load for the recycled cell.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSC.DSC0200;

import common.ImageUtils;
import adapter2.DscGridAdapter;
import adapter.FooterAdapter;
import app.detail2.ItemClickListener2;
import model.ListItem;
import image.ImageLoader;
import holder.BaseViewHolder;
import image.ImageOptions;

public class DscCoverViewHolder extends BaseViewHolder {
  public static final int DEFAULT_VIEW_TYPE = 0;
  /**
   * Default cover shown while the image loads or when it fails, shared by every bind of this
   * holder.
   */
  public final ImageOptions placeholderOptions =
      ImageUtils.placeholderOptions(R.mipmap.default_cover);

  public DscCoverViewHolder(View v, final DscGridAdapter adapter) {
    super(v);
    // Click code 8 is the same one the name holder in this package passes, so both DSC cell kinds
    // report clicks under one code.
    v.setOnClickListener(new ItemClickListener2(this, adapter, v, 8));
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    final DSC0200 dsc = (DSC0200) item;
    final DscGridAdapter dscAdapter = (DscGridAdapter) adapter;
    TextView textView = (TextView) findView(R.id.dsc_0200_title);
    ImageView imageView = (ImageView) findView(R.id.dsc_0200_cover);
    // Only level-3 entries show their own name; every other level gets the fixed catch-all label,
    // so a level-1 or level-2 item reads the same whatever its name is.
    textView.setText(dsc.getLevel() == 3 ? dsc.getName() : "全部");
    String images = dsc.getImages();
    // The images value fills both key slots of the loader, with the small-cover base address and
    // file name fixed; a null or empty value still reaches the loader rather than being skipped
    // here.
    ImageLoader.load(images, "code", "https://covers.example/small/", images, "fm_small.jpg", Glide.with(imageView)).apply(placeholderOptions).into(imageView);
  }
}
