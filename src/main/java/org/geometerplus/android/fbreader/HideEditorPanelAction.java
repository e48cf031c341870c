/*
 * Action that, when run, asks the shared dispatcher to hide the editor panel and ignores any
 * parameters.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

class HideEditorPanelAction extends FBReaderAction {
    public HideEditorPanelAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(baseActivity, fbreader);
    }

    @Override
    public void run(Object... params) {
        dispatcher.hideEditorPanel();
    }
}
