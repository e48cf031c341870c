/*
 * Handles the reply to an HTTP request made for AccountActivity. A body of exactly "true" loads
 * authorization records through AuthorizationHelper, with AccountAuthorizationListener receiving
 * them, but only when the user is logged in. Any other body, or a failed request, hides the bio
 * text and info layout.
 */
package app.callback2;

import android.view.View;

import com.drarorel.reader.core.account.main.activity.AccountActivity;

import java.util.Objects;

import account.AuthorizationHelper;
import app.session.UserPrefs;
import http.HttpCallback;
import okhttp3.Headers;

public class AccountAuthCallback extends HttpCallback {

    public final AccountActivity activity;

    public AccountAuthCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.binding.includedBinding.bioText.setVisibility(View.GONE);
        activity.binding.includedBinding.infoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        final String result = (String) response;
        if (Objects.equals("true", result)) {
            // When the body is "true" but nobody is logged in, nothing is changed, so the two
            // views keep whatever visibility they already had.
            if (UserPrefs.isLoggedIn()) {
                AuthorizationHelper.load(activity, new AccountAuthorizationListener(activity));
            }
        } else {
            activity.binding.includedBinding.bioText.setVisibility(View.GONE);
            activity.binding.includedBinding.infoLayout.setVisibility(View.GONE);
        }
    }
}
