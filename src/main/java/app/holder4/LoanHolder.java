/*
 * Binds the RPD0100 header of a lendable book: the name, the author, a loan-count label, a blurred
 * and darkened cover as background and the sharp cover in front. Both images load from a URL built
 * from the item's SKU. The front load carries a palette listener, and ZalsaNixColorCallback stores
 * the dominant colour in dominantColor and hands it to the activity toolbar.
 */
package app.holder4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RPD.RPD0100;

import adapter.FooterAdapter;
import app.image.palette.PaletteRequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import app.journal.adapter.RpdAdapter;
import common.ImageUtils;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import holder.BaseViewHolder;
import model.ListItem;
import image.ImageOptions;
import app.util.AppUtils;

public class LoanHolder extends BaseViewHolder {

    /**
     * coverOptions blurs the background; defaultCoverOptions is for the front cover.
     */
    public final ImageOptions coverOptions, defaultCoverOptions;
    /**
     * Stays 0 until ZalsaNixColorCallback stores the first palette colour.
     */
    public int dominantColor;

    public LoanHolder(final View view, final RpdAdapter adapter) {
        super(view);
        this.defaultCoverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
        // The picture is blurred first, then black is overlaid at alpha 0x33 (51 of 255).
        final MultiTransformation<Bitmap> transform = new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(0x33000000));
        // Blur radius 25 at sampling 3, output capped at 200×200, with bg_reading_blur as both the
        // placeholder and the error image.
        this.coverOptions = ImageOptions.bitmapTransform(transform).override(200, 200).placeholder(R.drawable.bg_reading_blur).error(R.drawable.bg_reading_blur);
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RPD0100 item = (RPD0100) data;
        final RpdAdapter rpdApter = (RpdAdapter) adapter;
        final AppCompatImageView bgCover = (AppCompatImageView) findView(R.id.rpd_0100_bg);
        final AppCompatImageView cover = (AppCompatImageView) findView(R.id.rpd_0100_cover);
        final AppCompatTextView borrow = (AppCompatTextView) findView(R.id.rpd_0100_borrow);
        final AppCompatTextView name = (AppCompatTextView) findView(R.id.rpd_0100_name);
        final AppCompatTextView author = (AppCompatTextView) findView(R.id.rpd_0100_author);

        name.setText(item.getName());
        author.setText(item.getAuthor());
        // The loan count fills the first %s and the total the second; for example, 3 and 10 give
        // 借阅数 (3/10).
        borrow.setText(AppUtils.formatLocale("借阅数 (%s/%s)", item.getLoan(), item.getTotal()));

        // The SKU is placed between a fixed cover base path and ".jpg". A null SKU becomes an
        // empty string instead of a URL.
        String pathBG = item.getSku();
        if (pathBG != null) {
            pathBG = ImageUtils.buildImageUrl("http://bookmall.example/Mall/Images/Book/Cover/Big/", pathBG, ".jpg");
        } else pathBG = "";

        Glide.with(bgCover).load(pathBG)
                .apply(coverOptions).into(bgCover);

        // The same URL is built again for the front cover.
        String pathFG = item.getSku();
        if (pathFG != null) {
            pathFG = ImageUtils.buildImageUrl("http://bookmall.example/Mall/Images/Book/Cover/Big/", pathFG, ".jpg");
        } else pathFG = "";

        final RequestBuilder<Drawable> request = Glide.with(cover).load(pathFG);
        // The palette is keyed by getCoverpic(), while the image itself comes from the SKU URL.
        final PaletteRequestBuilder<Drawable> palette = PaletteRequestBuilder.fromKey(item.getCoverpic());
        palette.addStep(2);
        // The callback gets this holder and the adapter, so it can store the colour on the holder
        // and reach the activity.
        palette.addListener(new ZalsaNixColorCallback(this, rpdApter));
        request.listener(palette);
        request.apply(defaultCoverOptions).into(cover);
    }
}
