package pay.fragments;

import pay.dialog.PayAudioDialog;

/**
 * The audio pay fragment behind its confirmation dialog.
 */
public class PayAudioFragmentHost implements PayAudioDialog.PayAudioHost {

    public final PayFragment14 owner;

    public PayAudioFragmentHost(PayFragment14 owner) {
        this.owner = owner;
    }
}
