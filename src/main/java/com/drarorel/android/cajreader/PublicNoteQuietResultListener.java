/*
 * Receives the outcome of a public-note request and discards it, because neither the success nor
 * the failure callback does anything.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.component.listener.PublicNoteListener;

class PublicNoteQuietResultListener implements PublicNoteListener.OnResultListener {

    public final PublicNoteConfirmListener dialog;

    public PublicNoteQuietResultListener(PublicNoteConfirmListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success() {

    }

    @Override
    public void failed() {

    }

}
