// Stand-in for FBReaderJ's Android library object: the engine's per-process platform settings,
// registered in ZLibraryHolder when created.
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

import org.geometerplus.android.fbreader.ZLibraryHolder;
import org.geometerplus.zlibrary.core.options.Config;
import org.geometerplus.zlibrary.core.options.IntOption;

public class ZLAndroidLibrary {
    /** Screen brightness, 0..100. */
    public final IntOption brightnessLevelOption = new IntOption("LookNFeel", "ScreenBrightnessLevel", 50);

    private final Application myApplication;

    public ZLAndroidLibrary(Application application) {
        myApplication = application;
        if (application != null) {
            Config.init(application);
        }
        ZLibraryHolder.setZLibrary(this);
    }

    public Application getApplication() {
        return myApplication;
    }
}
