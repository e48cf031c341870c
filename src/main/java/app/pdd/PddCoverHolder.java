/*
 * Binds a book cover cell with a title, an optional label badge and a cover image loaded with
 * Glide. The badge text comes from the item's free-download, app-sale and label fields, and the
 * cover address is built from the item's SKU. The placeholder options are built once per holder
 * and reused on every bind.
 */
package app.pdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0400;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import app.detail2.ItemClickListener2;
import common.ImageUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.label.LabelUtils;
import image.ImageOptions;
import app.util.AppUtils;

public class PddCoverHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final ImageOptions placeholder;

    public PddCoverHolder(View itemView, final PddGridAdapter adapter) {
        super(itemView);
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 20));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0400 entity = (PDD0400) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
        TextView title = (TextView) findView(R.id.pdd_0400_title);
        title.setText(entity.getTitle());
        TextView mark = (TextView) findView(R.id.pdd_0400_mark);
        String label = LabelUtils.getLabelFromFlags(entity.getIsFreeDownload(), entity.getIsAPPSale(), entity.getAppLabels());
        mark.setText(label);
        // A blank label hides the badge entirely instead of leaving an empty box.
        mark.setVisibility(AppUtils.isBlank(label) ? View.GONE : View.VISIBLE);
        ImageView cover = (ImageView) findView(R.id.pdd_0400_cover);
        RequestManager requestManager = Glide.with(cover);
        String sku = entity.getSku();
        // With no SKU an empty string is loaded, so the request builder never receives a null
        // address.
        String coverUrl = sku == null ? "" : ImageUtils.buildImageUrl("http://covers.example/Mall/Images/Book/Cover/Big/", sku, ".jpg");
        // Loading into the same ImageView replaces any request still pending from the view's
        // previous item.
        requestManager.load(coverUrl).apply(placeholder).into(cover);
    }
}
