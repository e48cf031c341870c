// Stand-in for FBReaderJ's view options: the colour profile in use, the base text style and the colour
// profiles.
package org.geometerplus.fbreader.fbreader;

import display.Wallpaper;

import java.util.HashMap;
import java.util.Map;

import org.geometerplus.zlibrary.core.options.IntOption;
import org.geometerplus.zlibrary.core.options.ZLColorOption;
import org.geometerplus.zlibrary.core.options.ZLEnumOption;
import org.geometerplus.zlibrary.core.options.ZLStringOption;
import org.geometerplus.zlibrary.core.util.RgbColor;

public class ViewOptions {
    public static final String DAY = "defaultLight";
    public static final String NIGHT = "defaultDark";

    /** DAY or NIGHT. */
    public final ZLStringOption colorProfileName = new ZLStringOption("Options", "ColorProfile", DAY);

    private final TextStyleCollection myTextStyles = new TextStyleCollection();
    private final Map<String, ColorProfile> myProfiles = new HashMap<>();

    public TextStyleCollection getTextStyleCollection() {
        return myTextStyles;
    }

    /** The profile named by colorProfileName. */
    public ColorProfile getColorProfile() {
        String name = colorProfileName.getValue();
        synchronized (myProfiles) {
            ColorProfile profile = myProfiles.get(name);
            if (profile == null) {
                profile = new ColorProfile(name);
                myProfiles.put(name, profile);
            }
            return profile;
        }
    }

    public static class TextStyleCollection {
        private final BaseStyle myBaseStyle = new BaseStyle();

        public BaseStyle getBaseStyle() {
            return myBaseStyle;
        }
    }

    /** Font family name (empty for the default font), size (40 shows 14sp) and line space (15 is single). */
    public static class BaseStyle {
        public final ZLStringOption FontFamilyOption = new ZLStringOption("Style", "Base:fontFamily", "");
        public final IntOption FontSizeOption = new IntOption("Style", "Base:fontSize", 40);
        public final IntOption LineSpaceOption = new IntOption("Style", "Base:lineSpace", 15);
    }

    public static class ColorProfile {
        public final String name;
        public final ZLColorOption backgroundColorOption;
        public final ZLColorOption textColorOption;
        public final ZLColorOption highlightingColorOption;
        public final ZLStringOption wallpaperOption;
        public final ZLEnumOption<Wallpaper.FillMode> fillModeOption;

        ColorProfile(String name) {
            this.name = name;
            boolean night = NIGHT.equals(name);
            String group = "Colors:" + name;
            backgroundColorOption = new ZLColorOption(group, "Background", night ? new RgbColor(0, 0, 0) : new RgbColor(245, 244, 240));
            textColorOption = new ZLColorOption(group, "Text", night ? new RgbColor(149, 147, 143) : new RgbColor(0, 0, 0));
            highlightingColorOption = new ZLColorOption(group, "Selection", night ? new RgbColor(64, 96, 128) : new RgbColor(160, 200, 240));
            wallpaperOption = new ZLStringOption(group, "Wallpaper", "");
            fillModeOption = new ZLEnumOption<>(group, "FillMode", Wallpaper.FillMode.tile);
        }
    }
}
