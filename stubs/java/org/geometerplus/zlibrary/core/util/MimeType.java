// Stand-in for FBReaderJ's MIME type value: interned types with optional parameters, and the lists of
// types each book format accepts.
package org.geometerplus.zlibrary.core.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MimeType {
    private static final Map<String, MimeType> ourTypes = new HashMap<>();

    public static final MimeType NULL = new MimeType(null, null);

    public static final MimeType APP_ZIP = get("application/zip");
    public static final MimeType APP_RAR = get("application/x-rar-compressed");
    public static final MimeType APP_EPUB_ZIP = get("application/epub+zip");
    public static final MimeType APP_FICTIONBOOK_XML = get("application/x-fictionbook+xml");
    public static final MimeType APP_FICTIONBOOK_ZIP = get("application/x-fictionbook+zip");
    public static final MimeType APP_MOBIPOCKET_EBOOK = get("application/x-mobipocket-ebook");
    public static final MimeType APP_CBZ = get("application/x-cbz");
    public static final MimeType APP_CBR = get("application/x-cbr");
    public static final MimeType IMAGE_VND_DJVU = get("image/vnd.djvu");
    public static final MimeType IMAGE_AUTO = get("image/auto");
    public static final MimeType TEXT_XML = get("text/xml");
    public static final MimeType TEXT_HTML = get("text/html");

    public static final List<MimeType> TYPES_EPUB = Collections.singletonList(APP_EPUB_ZIP);
    public static final List<MimeType> TYPES_FB2 = Arrays.asList(APP_FICTIONBOOK_XML, TEXT_XML);
    public static final List<MimeType> TYPES_FB2_ZIP = Collections.singletonList(APP_FICTIONBOOK_ZIP);
    public static final List<MimeType> TYPES_MOBIPOCKET = Collections.singletonList(APP_MOBIPOCKET_EBOOK);
    public static final List<MimeType> TYPES_DJVU = Collections.singletonList(IMAGE_VND_DJVU);
    public static final List<MimeType> TYPES_COMIC_BOOK = Arrays.asList(APP_CBZ, APP_CBR);
    public static final List<MimeType> TYPES_HTML = Collections.singletonList(TEXT_HTML);

    public final String Name;
    private final String myParameters;

    private MimeType(String name, String parameters) {
        Name = name;
        myParameters = parameters;
    }

    /** The type for a string such as "image/png" or "text/html; charset=utf-8"; NULL for null. */
    public static MimeType get(String text) {
        if (text == null) {
            return NULL;
        }
        text = text.trim();
        synchronized (ourTypes) {
            MimeType type = ourTypes.get(text);
            if (type == null) {
                int semicolon = text.indexOf(';');
                type = semicolon < 0
                        ? new MimeType(text, null)
                        : new MimeType(text.substring(0, semicolon).trim(), text.substring(semicolon + 1).trim());
                ourTypes.put(text, type);
            }
            return type;
        }
    }

    /** The same type without its parameters. */
    public MimeType clean() {
        return myParameters == null ? this : get(Name);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MimeType)) {
            return false;
        }
        MimeType type = (MimeType) o;
        return String.valueOf(Name).equals(String.valueOf(type.Name))
                && String.valueOf(myParameters).equals(String.valueOf(type.myParameters));
    }

    @Override
    public int hashCode() {
        return Name == null ? 0 : Name.hashCode();
    }

    @Override
    public String toString() {
        return Name == null ? "*/*" : myParameters == null ? Name : Name + ";" + myParameters;
    }
}
