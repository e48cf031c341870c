// Stand-in for FBReaderJ's activity action base: an action of the reader application that works on
// the reader activity (dispatcher) and the application (controller).
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public abstract class FBReaderAction extends ZLApplication.ZLAction {
    protected final FBReader dispatcher;
    protected final FBReaderApp controller;

    public FBReaderAction(FBReader activity, FBReaderApp application) {
        dispatcher = activity;
        controller = application;
    }
}
