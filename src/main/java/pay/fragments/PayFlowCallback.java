package pay.fragments;

import pay.dialog.PeriodSuccessDialog;

/**
 * The periodical pay fragment behind its success dialog, which closes it.
 */
public class PayFlowCallback implements PeriodSuccessDialog.SuccessCallback {

    public final MultiChannelPayFragment owner;

    public PayFlowCallback(MultiChannelPayFragment owner) {
        this.owner = owner;
    }
}
