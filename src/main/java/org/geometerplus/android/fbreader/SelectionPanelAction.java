/*
 * Opens the selection panel through the dispatcher; it is offered only while the current text view
 * is not empty.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

class SelectionPanelAction extends FBReaderAction {
    public SelectionPanelAction(FBReader baseActivity, FBReaderApp fbReader) {
        super(baseActivity, fbReader);
    }

    @Override
    public boolean isAvailable() {
        return !controller.getTextView().isEmpty();
    }

    @Override
    public void run(Object... params) {
        dispatcher.showSelectionPanel();
    }
}
