package app.journal.catalog;

import app.image.palette.PaletteRequestBase;
import app.image.palette.builder.PaletteBuilder;

public final class CatalogLoadListener implements PaletteRequestBase.PaletteCallback {

    public final NetFirstCatalogFragment fragment;

    public CatalogLoadListener(NetFirstCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPaletteReady(PaletteBuilder builder) {
        // When listener3 is null, the palette result is dropped with no other effect.
        if (fragment.listener3 != null)
            fragment.listener3.onSelected(builder);
    }

}
