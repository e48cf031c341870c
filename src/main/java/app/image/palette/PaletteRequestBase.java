package app.image.palette;

import androidx.collection.LruCache;
import androidx.core.util.Pair;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The builder records steps and listeners; applyPalette applies them once and then nulls
 * listeners, so later calls do nothing.
 */
public abstract class PaletteRequestBase  {

    /**
     * Key under which the palette is looked up in the cache
     */
    public String cacheKey;

    /**
     * Static cache of already processed palettes
     */
    public static final LruCache<String, Palette> paletteCache = new LruCache<>(40);

    /**
     * Keep track of all the steps we'll be taking
     */
    public LinkedList<PaletteStep> steps = new LinkedList<>();

    /**
     * Callback to be invoked when the palette is generated/retrieved.
     */
    public ArrayList<PaletteCallback> listeners = new ArrayList<>();

    /**
     * Called before any step is applied, and also when no palette exists.
     */
    public interface PaletteCallback {

        /**
         * Called with the palette before it is applied to the views
         * @param palette The palette, or null if none was generated
         */
        void onPaletteReady(Palette palette);

    }

    /**
     * After our resource is ready we apply the actions to the various views and call the callback
     *
     * @param palette The palette to apply
     * @param fromCache Whether the palette came from the cache
     */
    public void applyPalette(Palette palette, boolean fromCache) {

        // if the callback was unassigned then we've already applied the palette to the views
        if (listeners == null)
            return;

        // notify the callback, if any
        for (PaletteCallback callback : listeners)
            callback.onPaletteReady(palette);

        // if a palette was not generated don't execute any steps
        if (palette == null)
            return;

        // take each step
        for (PaletteStep step : steps) {
            Palette.Swatch swatch;

            // Types 0 to 5 each select a swatch; any other type yields null and that step is
            // skipped below.
            switch (step.type) {
                case 0:
                    swatch = palette.getSwatchForTarget(Target.VIBRANT);
                    break;
                case 1:
                    swatch = palette.getSwatchForTarget(Target.DARK_VIBRANT);
                    break;
                case 3:
                    swatch = palette.getSwatchForTarget(Target.MUTED);
                    break;
                case 4:
                    swatch = palette.getSwatchForTarget(Target.DARK_MUTED);
                    break;
                case 2:
                    swatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT);
                    break;
                case 5:
                    swatch = palette.getSwatchForTarget(Target.LIGHT_MUTED);
                    break;
                default:
                    swatch = null;
                    break;
            }

            // A missing swatch skips only this step; later steps are still applied.
            if (swatch == null)
                continue;

            // A step that was already applied has null lists, so reaching it stops processing.
            if (step.viewColors == null)
                return;

            // Apply background color to each related view
            for (Pair<View, Integer> p : step.viewColors) {
                // p.second is the color selector passed to paletteColor.
                int color = paletteColor(swatch, p.second);
                p.first.setBackgroundColor(color);
            }

            if (step.textColors == null)
                return;

            // Apply color text to related TextView
            for (Pair<TextView, Integer> p : step.textColors) {
                int color = paletteColor(swatch, p.second);
                p.first.setTextColor(color);
            }

            // reinitialize so we do not accidentally fire this again
            step.viewColors.clear();
            step.textColors.clear();
            // Nulling the lists marks the step as applied and makes a later pass stop at the null
            // check above.
            step.viewColors = null;
            step.textColors = null;
            step.duration = 300;

            // After the first completed step any later applyPalette call returns at the top; the
            // remaining steps of this call still run.
            listeners = null;
        }
    }

    /**
     * This just extracts the specified color from the given swatch
     *
     * @param colors A swatch
     * @param type   0, 1 or 2 to pick one of the swatch's colors
     * @return The color, or 0 for any other type
     */
    public static int paletteColor(Palette.Swatch colors, int type) {
        // 0, 1 and 2 pick a swatch color. Any other value gives 0, which both setBackgroundColor
        // and setTextColor treat as fully transparent.
        switch (type) {
            case 0:
                return colors.getRgb();
            case 1:
                return colors.getTitleTextColor();
            case 2:
                return colors.getBodyTextColor();
            default:
                return 0;
        }
    }

}
