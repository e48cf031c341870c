/*
 * Passes the result of an AccountApi call to AccountActivity.showBalance. A success result is cast
 * to a Pair whose two Double values are passed on in order. Both error forms pass -1.0 for both
 * values, and their arguments are ignored.
 */
package app.callback2;

import android.util.Pair;

import com.drarorel.reader.core.account.main.activity.AccountActivity;

import account.AccountApi;

public class AccountLocationCallback implements AccountApi.AccountCallback {

    public final AccountActivity activity;

    public AccountLocationCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg, double arg1, int arg2) {
        AccountActivity.showBalance(activity, -1.0, -1.0);
    }

    @Override
    public void onError(String msg) {
        AccountActivity.showBalance(activity, -1.0, -1.0);
    }


    @Override
    public void onSuccess(Object result) {
        Pair pair = (Pair) result;
        AccountActivity.showBalance(activity, (Double) pair.first, (Double) pair.second);
    }
}
