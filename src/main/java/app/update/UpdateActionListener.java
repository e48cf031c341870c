/*
 * Holds the updater and the download address that the update dialog's listener passes on.
 */
package app.update;

import app.update.ui.UpdateDialogListener;

public class UpdateActionListener implements UpdateDialogListener {

    public final String url;
    public final AppUpdater updater;

    public UpdateActionListener(AppUpdater updater, String url) {
        this.updater = updater;
        this.url = url;
    }
}
