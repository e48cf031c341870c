/*
 * List row for a purchased book. bind shows the title, the purchase time cut to its date part, and
 * a cover that Glide loads from a URL built from the product code. Clicks on the row go to a
 * ClickDispatcher that receives this holder and the adapter.
 */
package app.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0300;

import adapter.FooterAdapter;
import app.util2.DensityUtils;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import pcf.adapter.PcfAdapter;
import zalsanix.detail.ClickDispatcher;

public class BookHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public BookHolder(View itemView, PcfAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 1));
    }

    @Override
    public void bind(ListItem model, final int position, FooterAdapter adapter) {

        PCF0300 mod = (PCF0300) model;

        TextView mDateView = (TextView) findView(R.id.pcf_0300_time);
        TextView mTitleView = (TextView) findView(R.id.pcf_0300_title);
        ImageView mCoverView = (ImageView) findView(R.id.pcf_0300_cover);

        String mTitleText = mod.getProductTitle();
        mTitleView.setText(mTitleText);

        String purchaseTime = mod.getAddTime();
        // The time is expected as "yyyy-MM-dd HH:mm:ss" and is shown as "yyyy-MM-dd"; any
        // exception keeps the unconverted text, so a bad value still shows something.
        try {
            purchaseTime = DensityUtils.convertDate(purchaseTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } catch (Exception e) {
            // 格式化失败时显示原始时间
        }
        mDateView.setText(purchaseTime);

        final String productCode = mod.getProductCode();

        // A null product code leaves the URL empty, so Glide still runs with coverOptions instead
        // of the load being skipped.
        String imageUrl = "";
        if (productCode != null) {
            imageUrl = ImageUtils.buildImageUrl("http://qiangguo.cnki.net/Mall/Images/Book/Cover/Big/", productCode, ".jpg");
        }
        Glide.with(mCoverView).load(imageUrl).apply(coverOptions).into(mCoverView);

    }

}
