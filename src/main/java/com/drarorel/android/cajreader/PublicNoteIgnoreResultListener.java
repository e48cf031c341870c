/*
 * A result listener that ignores how a public-note request turns out: both its success and failure
 * callbacks are empty.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.component.listener.PublicNoteListener;

class PublicNoteIgnoreResultListener implements PublicNoteListener.OnResultListener {

    public final PublicNoteConfirmListener dialog;

    public PublicNoteIgnoreResultListener(PublicNoteConfirmListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success() {

    }

    @Override
    public void failed() {

    }

}
