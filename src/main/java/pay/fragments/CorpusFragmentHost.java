package pay.fragments;

import pay.dialog.CorpusDialog;

/**
 * The corpus pay fragment behind its confirmation dialog: the dialog pays, explains or closes through it.
 */
public class CorpusFragmentHost implements CorpusDialog.CorpusHost {

    public final RetryPayFragment8 owner;

    public CorpusFragmentHost(RetryPayFragment8 owner) {
        this.owner = owner;
    }
}
