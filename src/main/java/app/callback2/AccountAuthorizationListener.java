/*
 * Fills the authorization part of AccountActivity's personal-center layout with the result of
 * AuthorizationHelper.load. On success the bio text and info layout become visible. If there is at
 * least one record, the first record's authorization time decides whether a remaining-days note
 * goes into tenthText next to the organization name; if there are none, tenthText is hidden. On
 * failure the two containers are shown and tenthText is hidden, and both paths clear secondText.
 * onFinish does nothing.
 */
package app.callback2;

import android.view.View;

import com.drarorel.reader.bean.BOL.BOL0000;
import com.drarorel.reader.core.account.main.activity.AccountActivity;

import java.text.ParseException;
import java.util.List;

import account.AuthorizationHelper;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DateUtils;

public class AccountAuthorizationListener implements AuthorizationHelper.AuthorizationListener {

    public final AccountActivity activity;

    public AccountAuthorizationListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(List<BOL0000> bols) {
        activity.binding.includedBinding.bioText.setVisibility(View.VISIBLE);
        activity.binding.includedBinding.infoLayout.setVisibility(View.VISIBLE);
        // Only the first record is read; any later records are ignored.
        if (bols.size() > 0) {
            BOL0000 bol = bols.get(0);
            activity.binding.includedBinding.tenthText.setVisibility(View.VISIBLE);
            String orgName = UserPrefs.getOrgName();
            String authTime = bol.getAuthTime();
            // the remaining days are only shown when fewer than 15 days have passed since authorization
            String remaining;
            if (!AppUtils.isEmpty(authTime)) {
                try {
                    // For example, an authorization time 10 days before now gives days = 10, so
                    // the note shows 15 - 10 = 5; at 15 days or more the note is empty.
                    int days = AppUtils.daysBetween(DateUtils.parseTime(authTime, "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis());
                    if (days < 15) {
                        remaining = AppUtils.formatLocale("(\u5173\u8054\u6709\u6548\u671f\u5269\u4f59%s\u5929)", 15 - days);
                    } else {
                        remaining = "";
                    }
                } catch (ParseException e) {
                    remaining = "";
                }
            } else {
                remaining = "";
            }
            activity.binding.includedBinding.tenthText.setText(AppUtils.formatLocale("", orgName, remaining));
            activity.binding.includedBinding.secondText.setText("");
        } else {
            activity.binding.includedBinding.tenthText.setVisibility(View.GONE);
            activity.binding.includedBinding.secondText.setText("");
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.binding.includedBinding.bioText.setVisibility(View.VISIBLE);
        activity.binding.includedBinding.infoLayout.setVisibility(View.VISIBLE);
        activity.binding.includedBinding.tenthText.setVisibility(View.GONE);
        activity.binding.includedBinding.secondText.setText("");
    }
}
