// Stand-in for FBReaderJ's popup panel base: a panel of buttons over the page. The reader activity
// gives it its activity and root layout (setPanelInfo); the panel view (popupWindow) is made by
// createPanel the first time the panel is needed in that activity.
package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.widget.RelativeLayout;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public abstract class ActionPopup extends ZLApplication.PopupPanel {
    protected final FBReaderApp actions;
    protected FBReader reader;
    protected RelativeLayout panelLayout;
    protected SimplePopupWindow popupWindow;

    protected ActionPopup(FBReaderApp application) {
        super(application);
        actions = application;
    }

    /** Inflates the panel into root; does nothing when it already exists for that activity. */
    public abstract void createPanel(FBReader activity, RelativeLayout root);

    public final void setPanelInfo(FBReader activity, RelativeLayout root) {
        reader = activity;
        panelLayout = root;
    }

    @Override
    public void show() {
        if (reader != null) {
            createPanel(reader, panelLayout);
        }
        if (popupWindow != null) {
            popupWindow.show();
        }
    }

    @Override
    public void hide() {
        if (popupWindow != null) {
            popupWindow.hide();
        }
        onPanelHidden();
    }

    /** Called after the panel is hidden. */
    public void onPanelHidden() {
    }

    /** Forgets the panel view, when its activity goes away. */
    public void release() {
        popupWindow = null;
    }

    /** Takes what the panel works on from the intent. */
    public ActionPopup withIntent(Intent intent) {
        return this;
    }

    /** Places the panel next to the text between top and bottom (root layout pixels). */
    public void positionPanel(int top, int bottom) {
    }
}
