package pay.fragments;

import pay.dialog.ZalsanixPayDialog;

/**
 * The order-type-7 pay fragment behind its confirmation dialog.
 */
public class ZalsanixPayHost implements ZalsanixPayDialog.PayCallback {

    public final PayFragment7 owner;

    public ZalsanixPayHost(PayFragment7 owner) {
        this.owner = owner;
    }
}
