package pay.fragments;

import pay.dialog.DicPayDialog;
import pay.dialog.DicRecDialog;

/**
 * The reference-book pay fragment behind its confirmation and recharge dialogs.
 */
public class DicFragmentHost implements DicPayDialog.DicPayListener, DicRecDialog.DicRecListener {

    public final PayFragment4 owner;

    public DicFragmentHost(PayFragment4 owner) {
        this.owner = owner;
    }
}
