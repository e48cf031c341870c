package app.image.palette;

public class PaletteListener implements w0.b_2.d_2 {

    public final PaletteRequestBase owner;

    /**
     * use_cache is ignored.
     */
    public PaletteListener(PaletteRequestBase owner, boolean use_cache) {
        this.owner = owner;
    }

    @Override
    public void a(w0.b_2 palette) {
        // Generated palettes are always applied with fromCache false.
        owner.applyPalette(palette, false);
    }

}
