package pay.fragments;

import pay.dialog.PeriodOptionDialog;

/**
 * Connects PeriodOptionDialog back to the fragment that showed it. It holds only that owner
 * reference.
 */
public class PeriodOptionCallback implements PeriodOptionDialog.DialogCallback {

    public final MultiChannelPayFragment owner;

    public PeriodOptionCallback(MultiChannelPayFragment owner) {
        this.owner = owner;
    }

}
