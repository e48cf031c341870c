/*
 * Scroll callback that asks the dialog to load its current page, so the paging state stays in
 * AudioListDialog.
 */
package audio.dialog;

import app.listener.ScrollCallback;

public final class PageLoadTrigger implements ScrollCallback {
    public final AudioListDialog dialog;

    public PageLoadTrigger(AudioListDialog dialog) {
        this.dialog = dialog;
    }

    @Override // app.listener.ScrollCallback
    public final void onScroll() {
        this.dialog.loadPage(this.dialog.page);
    }
}
