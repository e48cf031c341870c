package app.journal.catalog;

import app.image.palette.PaletteRequestBase;
import androidx.palette.graphics.Palette;

public class CatalogCoverListener implements PaletteRequestBase.PaletteCallback {
    public final JournalCatalogFragment catalog;

    public CatalogCoverListener(JournalCatalogFragment catalog) {
        this.catalog = catalog;
    }

    @Override
    public void onPaletteReady(Palette builder) {
        // appBarCallback is null outside onAttach/onDetach, and then the palette result is dropped.
        if (catalog.appBarCallback != null)
            catalog.appBarCallback.onSelected(builder);
    }
}
