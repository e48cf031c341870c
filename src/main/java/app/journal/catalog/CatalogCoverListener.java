package app.journal.catalog;

import app.image.palette.PaletteRequestBase;
import app.image.palette.builder.PaletteBuilder;

public class CatalogCoverListener implements PaletteRequestBase.PaletteCallback {
    public final JournalCatalogFragment catalog;

    public CatalogCoverListener(JournalCatalogFragment catalog) {
        this.catalog = catalog;
    }

    @Override
    public void onPaletteReady(PaletteBuilder builder) {
        // listener2 is null outside onAttach/onDetach, and then the palette result is dropped.
        if (catalog.listener2 != null)
            catalog.listener2.onSelected(builder);
    }
}
