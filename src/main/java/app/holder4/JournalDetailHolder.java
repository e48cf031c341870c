/*
 * Binds the RJD0100 header of a journal detail page: the name, a year/period label, a blurred and
 * darkened copy of the cover as background, and the sharp cover in front. The front load carries a
 * palette listener. When the palette is ready, JournalColorCallback saves the dominant colour in
 * dominantColor and passes it to the activity's toolbar. Both sets of image options are built once
 * per holder in the constructor.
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
import com.drarorel.reader.bean.RJD.RJD0100;

import adapter.FooterAdapter;
import app.image.palette.PaletteRequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import app.journal.adapter.RjdAdapter;
import common.ImageUtils;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import holder.BaseViewHolder;
import model.ListItem;
import image.ImageOptions;
import app.util.AppUtils;

public class JournalDetailHolder extends BaseViewHolder {

    /**
     * coverOptions is for the blurred background and defaultCoverOptions for the front cover.
     */
    public final ImageOptions coverOptions, defaultCoverOptions;
    /**
     * Stays 0 until JournalColorCallback sets the first colour; after that the callback leaves it
     * unchanged.
     */
    public int dominantColor;

    public JournalDetailHolder(final View view, final RjdAdapter adapter) {
        super(view);
        this.defaultCoverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
        // The picture is blurred first, then the 0x33000000 overlay adds black at alpha 0x33 (51 of
        // 255, about 20%).
        MultiTransformation<Bitmap> transform = new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(0x33000000));
        // Blur radius 25 at sampling 3, output capped at 200×200, with bg_reading_blur as both the
        // placeholder and the error image.
        this.coverOptions = ImageOptions.bitmapTransform(transform).override(200, 200).placeholder(R.drawable.bg_reading_blur).error(R.drawable.bg_reading_blur);
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0100 item = (RJD0100) data;
        final RjdAdapter rjdApter = (RjdAdapter) adapter;
        final AppCompatImageView bgCover = (AppCompatImageView) findView(R.id.rjd_0100_bg);
        final AppCompatImageView cover = (AppCompatImageView) findView(R.id.rjd_0100_cover);
        final AppCompatTextView name = (AppCompatTextView) findView(R.id.rjd_0100_name);
        final AppCompatTextView period = (AppCompatTextView) findView(R.id.rjd_0100_period);

        name.setText(item.getName());
        period.setText(AppUtils.formatLocale("%s年%s期", item.getYear(), item.getPeriod()));

        // The background and the front load the same cover URL with different options.
        Glide.with(bgCover).load(item.getCover())
                .apply(coverOptions).into(bgCover);

        final RequestBuilder<Drawable> request = Glide.with(cover).load(item.getCover());
        // The palette is keyed by the cover URL.
        final PaletteRequestBuilder<Drawable> palette = PaletteRequestBuilder.fromKey(item.getCover());
        palette.addStep(2);
        palette.addListener(new JournalColorCallback(this, rjdApter));
        // The listener is attached before into() starts the request, so it sees this load.
        request.listener(palette);
        request.apply(defaultCoverOptions).into(cover);
    }
}
