/*
 * List row for a purchased reference product. bind shows the title, the purchase date cut from the
 * full timestamp, and a small cover from a URL built from the product code. Clicks go to the
 * ClickDispatcher in app.ui.click, which is a different class from the one BookHolder uses.
 */
package app.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0400;

import adapter.FooterAdapter;
import app.util2.DensityUtils;
import app.ui.click.ClickDispatcher;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import pcf.adapter.PcfAdapter;
import image.ImageLoader;

public class ProductCoverHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public final ImageOptions coverImageOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public ProductCoverHolder(View itemView, PcfAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 25));
    }

    @Override
    public void bind(ListItem model, final int position, FooterAdapter adapter) {

        PCF0400 mod = (PCF0400) model;

        TextView mPurchaseTimeView = (TextView) findView(R.id.pcf_0400_time);
        TextView mTitleView = (TextView) findView(R.id.pcf_0400_title);
        ImageView mCoverView = (ImageView) findView(R.id.pcf_0400_cover);

        String cnkiTitle = mod.getProductTitle();
        mTitleView.setText(cnkiTitle);

        String purchaseTime = mod.getAddTime();
        // This is the same conversion as the other purchase rows: "yyyy-MM-dd HH:mm:ss" in,
        // "yyyy-MM-dd" out, and the raw text on any exception.
        try {
            purchaseTime = DensityUtils.convertDate(purchaseTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } catch (Exception e) {
            // 格式化失败时显示原始时间
        }
        mPurchaseTimeView.setText(purchaseTime);

        RequestManager requests = Glide.with(mCoverView);
        String productCode = mod.getProductCode();
        // ImageLoader.load receives the code with the label "code", then the base path, the code
        // and the "fm_small.jpg" suffix as URL parts, and finally the Glide request manager.
        ImageLoader.load(productCode, "code", "https://refbookimg.cnki.net/crfdpic/small/", productCode, "fm_small.jpg", requests).apply(coverImageOptions).into(mCoverView);

    }

}
