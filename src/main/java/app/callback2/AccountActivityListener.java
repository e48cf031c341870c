package app.callback2;

import com.drarorel.reader.core.account.main.activity.AccountActivity;
import phonebind.BindPhoneDialog;

/**
 * Only holds the activity for BindPhoneDialog. No BindCallback method is declared here.
 */
public class AccountActivityListener implements BindPhoneDialog.BindCallback {
    public final AccountActivity activity;
    public AccountActivityListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}
