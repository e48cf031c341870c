/*
 * Accepts the result of a public-note request without acting on it, since both the success and
 * failure handlers are empty.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.component.listener.PublicNoteListener;

class PublicNoteSilentResultListener implements PublicNoteListener.OnResultListener {

    public final PublicNoteConfirmListener dialog;

    public PublicNoteSilentResultListener(PublicNoteConfirmListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success() {

    }

    @Override
    public void failed() {

    }

}
