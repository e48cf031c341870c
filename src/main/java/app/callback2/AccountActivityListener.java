package app.callback2;

import com.drarorel.reader.core.account.main.activity.AccountActivity;
import phonebind.PhoneBindDialog;

/**
 * Only holds the activity for PhoneBindDialog. No BindListener method is declared here.
 */
public class AccountActivityListener implements PhoneBindDialog.BindListener {
    public final AccountActivity activity;
    public AccountActivityListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}
