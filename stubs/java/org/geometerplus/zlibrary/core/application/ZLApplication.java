// Stand-in for FBReaderJ's application core: one live instance, named actions run by id, popup panels
// shown by id, and the widget the current view is drawn in.
package org.geometerplus.zlibrary.core.application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.geometerplus.zlibrary.core.view.PageWidget;
import org.geometerplus.zlibrary.core.view.ZLView;

public abstract class ZLApplication {
    private static ZLApplication ourInstance;

    public static ZLApplication Instance() {
        return ourInstance;
    }

    private final Map<String, ZLAction> myActions = new HashMap<>();
    private final Map<String, PopupPanel> myPopups = new HashMap<>();
    private PopupPanel myActivePopup;
    private PageWidget myWidget;
    private ZLView myView;

    protected ZLApplication() {
        ourInstance = this;
    }

    public final void addAction(String actionId, ZLAction action) {
        myActions.put(actionId, action);
    }

    public final void removeAction(String actionId) {
        myActions.remove(actionId);
    }

    /** Runs the action registered under actionId if it is available; unknown ids do nothing. */
    public final void runAction(String actionId, Object... params) {
        ZLAction action = myActions.get(actionId);
        if (action != null) {
            action.checkAndRun(params);
        }
    }

    public final boolean isActionAvailable(String actionId) {
        ZLAction action = myActions.get(actionId);
        return action != null && action.isAvailable();
    }

    public void setViewWidget(PageWidget widget) {
        myWidget = widget;
    }

    public PageWidget getViewWidget() {
        return myWidget;
    }

    protected void setView(ZLView view) {
        myView = view;
        if (myWidget != null) {
            myWidget.reset();
            myWidget.repaint();
        }
    }

    public ZLView getCurrentView() {
        return myView;
    }

    final void addPopup(PopupPanel popup) {
        myPopups.put(popup.getId(), popup);
    }

    public PopupPanel getPopupById(String id) {
        return myPopups.get(id);
    }

    public Collection<PopupPanel> popups() {
        return new ArrayList<>(myPopups.values());
    }

    public PopupPanel getActivePopup() {
        return myActivePopup;
    }

    /** Hides the active popup, if any, and shows the one registered under id. */
    public void showPopup(String id) {
        hideActivePopup();
        myActivePopup = myPopups.get(id);
        if (myActivePopup != null) {
            myActivePopup.show();
        }
    }

    public void hideActivePopup() {
        if (myActivePopup != null) {
            myActivePopup.hide();
            myActivePopup = null;
        }
    }

    /** A named command; run only when available. */
    public abstract static class ZLAction {
        public boolean isAvailable() {
            return true;
        }

        /** True while the action's setting differs from what it would set. */
        public boolean isChanged() {
            return false;
        }

        public final boolean checkAndRun(Object... params) {
            if (isAvailable()) {
                run(params);
                return true;
            }
            return false;
        }

        public abstract void run(Object... params);
    }

    /** A panel shown over the view; it registers itself with the application under its id. */
    public abstract static class PopupPanel {
        protected PopupPanel(ZLApplication application) {
            application.addPopup(this);
        }

        public abstract String getId();

        public abstract void show();

        public abstract void hide();
    }
}
