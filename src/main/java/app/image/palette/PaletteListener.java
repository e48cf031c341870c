/*
 * Receives a palette generated in the background and hands it to the owning request, which applies
 * it marked as not coming from the cache.
 */
package app.image.palette;

import androidx.palette.graphics.Palette;

public class PaletteListener implements Palette.PaletteAsyncListener {

    public final PaletteRequestBase owner;

    public PaletteListener(PaletteRequestBase owner, boolean use_cache) {
        this.owner = owner;
    }

    @Override
    public void onGenerated(Palette palette) {
        owner.applyPalette(palette, false);
    }

}
