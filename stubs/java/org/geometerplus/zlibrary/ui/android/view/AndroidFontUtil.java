// Stand-in for FBReaderJ's Android font helper: finds the font files in the font directories (see
// FontFileIndex) and makes typefaces of font families.
package org.geometerplus.zlibrary.ui.android.view;

import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import font.FontFileIndex;

public final class AndroidFontUtil {
    private static final Map<String, Typeface> ourTypefaces = new HashMap<>();

    private AndroidFontUtil() {
    }

    /**
     * Families by name, each with its files as {regular, bold, italic, bold italic}. A family is one
     * .ttf or .otf file named after it, so only the regular entry is set.
     */
    public static Map<String, File[]> initFamilies() {
        Map<String, File[]> families = new TreeMap<>();
        for (String path : FontFileIndex.INSTANCE.getDirectories()) {
            File[] files = new File(path).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName();
                String lower = name.toLowerCase();
                if (file.isFile() && (lower.endsWith(".ttf") || lower.endsWith(".otf")) && !families.containsKey(name.substring(0, name.length() - 4))) {
                    families.put(name.substring(0, name.length() - 4), new File[] { file, null, null, null });
                }
            }
        }
        return families;
    }

    /** The typeface of the family; the default one for an empty or unknown family. */
    public static synchronized Typeface typeface(String family) {
        if (family == null || family.isEmpty()) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = ourTypefaces.get(family);
        if (typeface == null) {
            File[] files = initFamilies().get(family);
            try {
                typeface = files != null ? Typeface.createFromFile(files[0]) : Typeface.create(family, Typeface.NORMAL);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            ourTypefaces.put(family, typeface);
        }
        return typeface;
    }
}
