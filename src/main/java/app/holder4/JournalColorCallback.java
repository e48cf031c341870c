/*
 * Takes the palette of a journal cover and picks its dominant colour, or gray. It stores that
 * colour on the JournalDetailHolder once and sets it as the detail activity's toolbarColor through
 * the adapter's listener.
 */
package app.holder4;

import android.graphics.Color;

import app.callback2.UiCallback;
import app.image.palette.PaletteRequestBase;
import app.journal.adapter.RjdAdapter;
import com.drarorel.reader.core.reading.main.ReadingJouDetailActivity;
import androidx.palette.graphics.Palette;

public final class JournalColorCallback implements PaletteRequestBase.PaletteCallback {

    public final JournalDetailHolder holder;
    public final RjdAdapter adapter;

    public JournalColorCallback(JournalDetailHolder holder, RjdAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onPaletteReady(Palette palette) {
        // A non-zero colour means an earlier palette was already stored, so later palettes for
        // this holder are ignored.
        if (holder.dominantColor != 0) return;
        // Gray is used when there is no palette or the palette has no dominant swatch.
        int color = Color.GRAY;
        if (palette != null) {
            final Palette.Swatch swatch = palette.getDominantSwatch();
            if (swatch != null) {
                color = swatch.getRgb();
            }
        }
        holder.dominantColor = color;

        RjdAdapter.OnRjdActionListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be a UiCallback whose target is a ReadingJouDetailActivity, or
            // these casts throw.
            ReadingJouDetailActivity activity = (ReadingJouDetailActivity) ((UiCallback) listener).target;
            activity.toolbarColor = color;
        }
    }
}
