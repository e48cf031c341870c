/*
 * Binds the logout-account screen to LogoutAccountActivity. Three text views are stored in the
 * activity, and a back control gets a debounced listener that closes the screen directly rather
 * than calling an activity method. unbind clears these bindings and throws if it is called twice.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.launcher.ActivityFinisher;

public class LogoutAccountActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to reject a second call.
     */
    public LogoutAccountActivity target;

    /**
     * Kept only so unbind can detach the back listener.
     */
    public View backView;

    public class BackClickListener extends DebouncingOnClickListener {

        public final LogoutAccountActivity activity;

        public BackClickListener(LogoutAccountActivity logoutAccountActivity) {
            this.activity = logoutAccountActivity;
        }

        /**
         * Finishes the activity directly through ActivityFinisher.finishWithSlideOut instead of calling the
         * activity's click handler. The debouncing base drops rapid repeat taps.
         */
        @Override
        public void doClick(View view) {
            LogoutAccountActivity logoutAccountActivity = this.activity;
            ActivityFinisher.finishWithSlideOut(logoutAccountActivity);
        }
    }

    public LogoutAccountActivity_ViewBinding(LogoutAccountActivity logoutAccountActivity, View view) {
        this.target = logoutAccountActivity;
        // Each typed lookup throws if the id is missing from the layout or names a view that is
        // not a TextView.
        logoutAccountActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.logout_account_title, "field 'mTitleView'", TextView.class);
        logoutAccountActivity.mNoticeView = Utils.findRequiredViewAsType(view, R.id.logout_account_notice, "field 'mNoticeView'", TextView.class);
        logoutAccountActivity.mWayView = Utils.findRequiredViewAsType(view, R.id.logout_account_way, "field 'mWayView'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.logout_account_back, "method 'OnClick'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new BackClickListener(logoutAccountActivity));
    }

    @Override
    public void unbind() {
        LogoutAccountActivity logoutAccountActivity = this.target;
        if (logoutAccountActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The three text fields are nulled so the activity no longer holds these views once it is
        // unbound.
        this.target = null;
        logoutAccountActivity.mTitleView = null;
        logoutAccountActivity.mNoticeView = null;
        logoutAccountActivity.mWayView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
