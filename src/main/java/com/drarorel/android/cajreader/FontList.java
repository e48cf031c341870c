/*
 * Collects font entries reported through AddFont, lets End replace their names from a fixed-width
 * character buffer, and returns the distinct names that match a given charset.
 */
package com.drarorel.android.cajreader;

import java.util.ArrayList;
import java.util.List;

public class FontList {
    public static final String TAG = "FontList";

    public void AddFont(String name, int charset, int activcodepage) {
        fontList.add(new FontEntry(name, charset, activcodepage));
    }

    /**
     * Entry i takes length[i] chars starting at i*itemLen. For example, with itemLen 32 and length
     * {5,7}, it reads items[0..4] and items[32..38]. length needs one value per added entry.
     */
    public void End(int[] length, char[] items, int itemLen) {
        for (int i = 0; i < fontList.size(); i++) {
            fontList.get(i).name = new String(items, i * itemLen, length[i]);
        }
    }

    public List<String> getFontList(int lang_code) {
        List<String> fonts = new ArrayList<String>();
        for (int i = 0; i < fontList.size(); i++) {
            FontEntry e = fontList.get(i);
            // Keeps only entries whose style equals lang_code and whose codepage field is 0x409. A
            // repeated name is added once, in first-seen order.
            if ((e.style == lang_code) && (e.langId == 0x409) && (!fonts.contains(e.name))) {
                fonts.add(e.name);
            }
        }
        return fonts;
    }

    public class FontEntry {
        public String name;
        public int style;
        public int langId;

        public FontEntry(String name, int charset, int codepage) {
            this.name = name;
            this.style = charset;
            this.langId = codepage;
        }
    }

    public List<FontEntry> fontList = new ArrayList<FontList.FontEntry>();
}
