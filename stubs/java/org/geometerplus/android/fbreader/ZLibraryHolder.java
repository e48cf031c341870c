// Stand-in for FBReaderJ's holder of the platform library object (null until one is created).
package org.geometerplus.android.fbreader;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

public final class ZLibraryHolder {
    private static volatile ZLAndroidLibrary ourLibrary;

    private ZLibraryHolder() {
    }

    public static ZLAndroidLibrary getZLibrary() {
        return ourLibrary;
    }

    public static void setZLibrary(ZLAndroidLibrary library) {
        ourLibrary = library;
    }
}
