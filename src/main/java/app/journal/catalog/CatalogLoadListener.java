/*
 * Passes a finished cover palette on to the NetFirstCatalogFragment's appBarCallback. If that
 * callback is null at that moment, the palette is dropped.
 */
package app.journal.catalog;

import app.image.palette.PaletteRequestBase;
import androidx.palette.graphics.Palette;

public final class CatalogLoadListener implements PaletteRequestBase.PaletteCallback {

    public final NetFirstCatalogFragment fragment;

    public CatalogLoadListener(NetFirstCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPaletteReady(Palette builder) {
        if (fragment.appBarCallback != null)
            fragment.appBarCallback.onSelected(builder);
    }

}
