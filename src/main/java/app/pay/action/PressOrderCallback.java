/*
 * Dialog listener for the press buy-mode choice, holding the PressPayClickListener that opened the
 * dialog.
 */
package app.pay.action;

import pay.dialog.JournalBuyModeDialog;

public class PressOrderCallback implements JournalBuyModeDialog.JournalBuyModeListener {

    public final PressPayClickListener listener;

    public PressOrderCallback(PressPayClickListener listener) {
        this.listener = listener;
    }

}
