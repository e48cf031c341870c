package org.geometerplus.android.fbreader;

import android.app.Application;

import org.geometerplus.android.fbreader.config.ConfigShadow;
import org.geometerplus.android.fbreader.util.FontManager;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication;

/**
 * Prepares the reader engine for this app. Called from the app's onCreate; calling it again is
 * harmless.
 */
public final class FBReaderApplication {

    private FBReaderApplication() {
    }

    /**
     * Hands the application to the engine, makes the reading options persistent and starts
     * copying the bundled fonts in the background.
     */
    public static void init(Application application) {
        ZLAndroidApplication.application = application;
        new ConfigShadow(application);
        FontManager.init(application);
    }
}
