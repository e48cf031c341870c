package app.image.palette;

import androidx.core.util.Pair;
import androidx.palette.graphics.Palette;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener attached to an image load. It finds a bitmap in the loaded resource, then applies a
 * cached palette or generates a new one and applies the recorded steps.
 */
public class PaletteRequestBuilder<TranscodeType> extends PaletteRequestBase implements RequestListener<TranscodeType> {

    /**
     * Implemented by targets that can supply the loaded bitmap
     */
    public interface PaletteBitmapSource {
        Bitmap getBitmap();
    }

    /**
     * Creates a builder whose palette is cached under the given key
     *
     * @param key the unique url
     * @return An instance of the Builder
     */
    public static PaletteRequestBuilder<Drawable> fromKey(String key) {
        // cacheKey is set only here; a builder created otherwise looks up the cache under null.
        PaletteRequestBuilder<Drawable> builder = new PaletteRequestBuilder<Drawable>();
        builder.cacheKey = key;
        return builder;
    }

    /**
     * A failed load produces no palette, so listeners are never called.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<TranscodeType> target, boolean isFirstResource) {
        // Silently ignore all errors
        return false;
    }

    @Override
    public boolean onResourceReady(TranscodeType resource, Object model, Target<TranscodeType> target, DataSource dataSource, boolean isFirstResource) {

        // lookup the bitmap to base the palette on

        Bitmap bitmap = null;

        // Bitmap sources are tried in order: a BitmapDrawable, then a GifDrawable, then a target that
        // supplies one. If none matches, nothing is applied and no callback runs.
        if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else if (resource instanceof GifDrawable) {
            bitmap = ((GifDrawable) resource).getFirstFrame();
        } else if (target instanceof PaletteBitmapSource) {
            PaletteBitmapSource bitmapSource = (PaletteBitmapSource) target;
            bitmap = bitmapSource.getBitmap();
        }

        if (bitmap != null) {
            // check for the palette and apply immediately
            Palette palette = paletteCache.get(cacheKey);
            // A cache hit is applied synchronously on the calling thread with fromCache true.
            if (palette != null)
                applyPalette(palette, true);
            // otherwise generate it
            else {
                Palette.Builder bitmapInput = new Palette.Builder(bitmap);
                PaletteListener callback = new PaletteListener(this, false);
                // A cache miss is generated on the AsyncTask thread pool; the result comes back
                // through PaletteListener.
                bitmapInput.generate(callback);
            }
        }
        // Always false, whether or not a palette was found.
        return false;
    }

    /**
     * Adds a view whose background takes a color of the last added step.
     * At least one step must have been added before.
     *
     * @param view The view to color
     * @return This instance of the builder.
     */
    public PaletteRequestBuilder<TranscodeType> addView(View view) {
        // addStep must come first, because each view attaches to the most recently added step.
        if (steps.isEmpty())
            throw new UnsupportedOperationException("You must specify a palette with use(Profile.Profile)");
        // Views are added with selector 0, so their backgrounds take the type-0 color of the
        // step's swatch.
        steps.getLast().viewColors.add(new Pair<>(view, Integer.valueOf(0)));
        return this;
    }

    /**
     * Ensures that your callback is invoked when the palette is available
     *
     * @param listener The callback to use
     * @return This instance of the builder.
     */
    public PaletteRequestBuilder<TranscodeType> addListener(PaletteCallback listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Adds a step that colors the views added after it from one swatch of the palette.
     *
     * @param type Selects the swatch, see PaletteRequestBase#applyPalette
     * @return This instance of the builder.
     */
    public PaletteRequestBuilder<TranscodeType> addStep(int type) {
        // Order matters: views added after this call belong to this step until the next addStep.
        steps.add(new PaletteStep(type));
        return this;
    }

}
