package app.image.palette;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.ArrayList;

/**
 * Views to be colored from one swatch of the palette
 */
public class PaletteStep {

    // selects the swatch, see PaletteRequestBase#applyPalette
    public int type = 0;
    public int duration = 300;

    /**
     * Each pair holds a view and its color selector for paletteColor; both lists become null once
     * the step has been applied.
     */
    public ArrayList<Pair<View, Integer>> viewColors = new ArrayList<>();
    public ArrayList<Pair<TextView, Integer>> textColors = new ArrayList<>();

    public PaletteStep(int type) {
        this.type = type;
    }

}
