/*
 * Switches the view's color profile to a name fixed at construction, then resets and repaints the
 * view widget so the new colors show.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ViewOptionAction extends FBReaderAction {
    private String value;

    public ViewOptionAction(FBReader baseActivity, FBReaderApp fbreader, String value) {
        super(baseActivity, fbreader);
        this.value = value;
    }

    @Override
    public void run(Object... params) {
        controller.ViewOptions.colorProfileName.setValue(value);
        controller.getViewWidget().reset();
        controller.getViewWidget().repaint();

    }

    @Override
    public boolean isChanged() {
        // True whenever the current profile name differs from this action's value.
        return !value.equals(controller.ViewOptions.colorProfileName.getValue());
    }
}
