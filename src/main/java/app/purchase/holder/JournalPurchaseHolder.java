/*
 * List row for a purchased journal issue or year, and also the shared opener for such purchases.
 * bind uses the product type to choose the tag visibility, the cover URL and the title, reading
 * the product code as four prefix characters, four year characters and the rest as the issue.
 * openProduct sends a product to the journal detail screen or to PurchaseJournalActivity;
 * DownloadCheckCallback calls it after its check passes.
 */
package app.purchase.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0200;
import com.drarorel.reader.core.purchase.main.PurchaseJournalActivity;

import java.util.Locale;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import app.util2.DensityUtils;
import app.launcher.ActivityLauncher;
import app.ui.list.CommonUtils;
import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import pcf.adapter.PcfAdapter;
import image.ImageLoader;

public class JournalPurchaseHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public final ImageOptions coverImageOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public JournalPurchaseHolder(View itemView, PcfAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 22));
    }

    /**
     * This is static so DownloadCheckCallback can call it, and the holder argument is not read
     * here. The product type must be non-null, because switching on null throws; types other than
     * "1" and "2" open nothing.
     */
    public static void openProduct(JournalPurchaseHolder holder, Context context, PCF0200 mod) {

        final String productType = mod.getProductType();
        switch (productType) {
            case "1":
                ActivityLauncher.launchJournalDetail(context, mod.toJCU0100());
                break;
            case "2":
                String code = mod.getProductCode();
                String title = mod.getProductTitle();
                // A null context skips the launch only for type "2"; type "1" passes the context
                // to ActivityLauncher as it is.
                if (context != null) {
                    Intent intent = ImageLoader.createIntent(context, PurchaseJournalActivity.class, "code", code);
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void bind(ListItem data, final int position, FooterAdapter adapter) {

        PCF0200 mod = (PCF0200) data;

        TextView mPurchaseDateView = (TextView) findView(R.id.pcf_0200_time);
        TextView mCoverTitleView = (TextView) findView(R.id.pcf_0200_title);
        ImageView mCoverImageView = (ImageView) findView(R.id.pcf_0200_cover);
        TextView mTagView = (TextView) findView(R.id.pcf_0200_triangle);

        // The code must have at least eight characters, or substring throws. For example,
        // "ABCD123456" splits into prefix "ABCD", year "1234" and issue "56".
        final String cnkiCode = mod.getProductCode();
        String purchaseDate = mod.getAddTime();
        try {
            purchaseDate = DensityUtils.convertDate(purchaseDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } catch (Exception e) {
            // 格式化失败时显示原始时间
        }
        mPurchaseDateView.setText(purchaseDate);

        String imageUrl = "";
        // Type "1" is a single issue: the tag is hidden and the title reads "name 1234年56期". Type
        // "2" is a whole year: the tag is shown, the cover is issue "01" and the title reads "name
        // 1234年". Other types leave the URL empty and keep the previous title and tag.
        switch (mod.getProductType()) {
            case "1":
                mTagView.setVisibility(View.INVISIBLE);
                String pcode2 = cnkiCode.substring(0, 4);
                String year2 = cnkiCode.substring(4, 8);
                String issue2 = cnkiCode.substring(8);
                if (pcode2 != null) {
                    if (year2 == null) {
                        imageUrl = ImageUtils.buildImageUrl("http://c61.cnki.net/CJFD/big/", pcode2, ".jpg");
                    } else if (issue2 == null) {
                        imageUrl = ImageUtils.buildImageUrl("http://c61.cnki.net/CJFD/big/", pcode2, ".jpg");
                    } else {
                        // The arguments are the base, the prefix, a slash, the prefix and the
                        // year, followed by the issue and ".jpg".
                        imageUrl = StringUtil.concat(CommonUtils.buildCharString("http://c61.cnki.net/CJFD/big/", pcode2, '/', pcode2, year2), issue2, ".jpg");
                    }
                }
                mCoverTitleView.setText(String.format(Locale.getDefault(), "%s %s年%s期", mod.getProductTitle(), cnkiCode.substring(4, 8), cnkiCode.substring(8)));
                break;
            case "2":
                mTagView.setVisibility(View.VISIBLE);
                String pcode = cnkiCode.substring(0, 4);
                String year = cnkiCode.substring(4, 8);
                if (pcode != null) {
                    if (year == null) {
                        imageUrl = ImageUtils.buildImageUrl("http://c61.cnki.net/CJFD/big/", pcode, ".jpg");
                    } else {
                        imageUrl = StringUtil.concat(CommonUtils.buildCharString("http://c61.cnki.net/CJFD/big/", pcode, '/', pcode, year), "01", ".jpg");
                    }
                }
                mCoverTitleView.setText(String.format(Locale.getDefault(), "%s %s年", mod.getProductTitle(), cnkiCode.substring(4, 8)));
                break;
        }

        // Glide is called even when the URL is empty, using options built from the default cover
        // drawable.
        Glide.with(mCoverImageView).load(imageUrl).apply(coverImageOptions).into(mCoverImageView);

    }

}
