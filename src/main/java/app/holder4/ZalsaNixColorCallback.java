/*
 * Takes the palette of a LoanHolder cover and picks the dominant swatch colour, or gray. It saves
 * that colour on the holder once and sets it as the ReadingZalsaNixActivity toolbar colour through
 * the adapter's listener.
 */
package app.holder4;

import android.graphics.Color;

import app.image.palette.PaletteRequestBase;
import app.journal.adapter.RpdAdapter;
import app.reading.listener.ReadingMultiListener;
import com.drarorel.reader.core.reading.main.ReadingZalsaNixActivity;
import androidx.palette.graphics.Palette;

public final class ZalsaNixColorCallback implements PaletteRequestBase.PaletteCallback {

    public final LoanHolder holder;
    public final RpdAdapter adapter;

    public ZalsaNixColorCallback(LoanHolder holder, RpdAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onPaletteReady(Palette palette) {
        // Once a colour is stored, later palettes for this holder return here.
        if (holder.dominantColor != 0) return;
        // Gray covers a null palette or a palette with no dominant swatch.
        int color = Color.GRAY;
        if (palette != null) {
            final Palette.Swatch swatch = palette.getDominantSwatch();
            if (swatch != null) {
                color = swatch.getRgb();
            }
        }
        // The colour is stored before the activity is updated, so a second palette for the same
        // holder stops at the check above.
        holder.dominantColor = color;

        RpdAdapter.OnRpdActionListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be a ReadingMultiListener whose target is a ReadingZalsaNixActivity,
            // or the casts throw ClassCastException.
            ReadingZalsaNixActivity activity = (ReadingZalsaNixActivity) ((ReadingMultiListener) listener).target;
            activity.toolbarColor = color;
        }
    }
}
