// Stand-in for FBReaderJ's Android application hook: the process's Application, as the engine's
// classes reach it.
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

public final class ZLAndroidApplication {
    public static Application application;

    private ZLAndroidApplication() {
    }
}
