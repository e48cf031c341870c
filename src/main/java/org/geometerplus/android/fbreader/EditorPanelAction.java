package org.geometerplus.android.fbreader;

import android.content.Intent;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class EditorPanelAction extends FBReaderAction {
    public EditorPanelAction(FBReader baseActivity, FBReaderApp fbReader) {
        super(baseActivity, fbReader);
    }

    @Override
    public boolean isAvailable() {
        // Offered only while an editor popup is showing.
        return SelectionEditorPopup.isPopupActive();
    }

    @Override
    public void run(Object... params) {
        final Bookmark bookmark;
        // A caller that passes the bookmark passes its top and bottom as Integers in params[1] and
        // params[2]; without params the panel goes beside the new highlight's lines.
        if(params.length != 0){
            bookmark = (Bookmark)params[0];
        } else {
            bookmark = controller.addSelectionHighlight();
        }
        // Nothing is shown when no highlight could be created.
        if(bookmark == null){
            return;
        }
        final Intent intent = new Intent();
        FBReaderIntents.putBookmarkExtra(intent, bookmark);
        final int[] bounds = params.length != 0 ? new int[]{(Integer) params[1], (Integer) params[2]} : controller.getTextView().boundsOf(bookmark);
        dispatcher.showEditorPanel(intent, bounds[0], bounds[1]);
    }
}
