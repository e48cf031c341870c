package pay.fragments;

import pay.dialog.RecAudioDialog;

/**
 * The audio pay fragment behind its recharge dialog (the balance is short).
 */
public class RecAudioFragmentHost implements RecAudioDialog.RecAudioHost {

    public final PayFragment14 owner;

    public RecAudioFragmentHost(PayFragment14 owner) {
        this.owner = owner;
    }
}
