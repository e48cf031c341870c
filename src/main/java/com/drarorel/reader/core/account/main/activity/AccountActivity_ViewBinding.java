/*
 * Connects AccountActivity to the views of its layout and routes their clicks. The constructor
 * finds each required view under the given root by id and writes typed references into the
 * activity's own fields. It keeps every clickable view in a field of this object and attaches a
 * debouncing click listener that forwards to an activity method, to ActivityLauncher.launchLogin
 * or to ActivityFinisher.finishWithSlideOut. unbind reverses all of this once: it clears the
 * activity fields, detaches each listener and drops the stored views, and a second call throws.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and treats that null as the sign that bindings
     * are already cleared.
     */
    public AccountActivity target;

    /**
     * Clickable views kept untyped so unbind can later remove their listeners, whether or not the
     * activity also holds them as fields.
     */
    public View userIconView;
    public View userNameView;
    public View backView;
    public View rechargeView;
    public View buyView;
    public View starView;
    public View messageView;
    public View couponView;
    public View invoiceView;
    public View settingView;
    public View helpView;
    public View serviceView;
    public View defaultIconView;
    public View defaultLoginView;
    public View infoView;

    /**
     * source is the root searched for every id; each lookup throws if its id is missing, so the
     * layout must contain every id referenced here.
     */
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        // These two views get no listener; findRequiredViewAsType both finds and casts, failing if
        // the view has the wrong type.
        target.mStatusView = Utils.findRequiredView(source, R.id.account_activity_status, "field 'mStatusView'");
        target.mLoginSwitchView = Utils.findRequiredViewAsType(source, R.id.account_activity_switch, "field 'mLoginSwitchView'", ViewAnimator.class);
        View view;
        // The one local view is reused for each lookup; the description string, naming both the
        // field and the method, is used only in the error message when the id is absent.
        view = Utils.findRequiredView(source, R.id.account_activity_user_icon, "field 'mUserIconView' and method 'onStartMineAccount'");
        // castView checks that the found view is a CircleImageView before it is assigned to the
        // activity field.
        target.mUserIconView = Utils.castView(view, R.id.account_activity_user_icon, "field 'mUserIconView'", CircleImageView.class);
        // Stored so unbind can call setOnClickListener(null) on this exact view.
        userIconView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it
        // has just handled, so a fast double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartMineAccount();
            }
        });
        // The username text routes to the same onStartMineAccount as the icon, so tapping either
        // triggers the same action.
        view = Utils.findRequiredView(source, R.id.account_activity_username, "field 'mAccountUserName' and method 'onStartMineAccount'");
        target.mAccountUserName = Utils.castView(view, R.id.account_activity_username, "field 'mAccountUserName'", AppCompatTextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartMineAccount();
            }
        });
        target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.account_activity_balance, "field 'mBalanceView'", AppCompatTextView.class);
        // Back calls no method on the activity; it hands the activity to ActivityFinisher.finishWithSlideOut.
        view = Utils.findRequiredView(source, R.id.account_activity_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                ActivityFinisher.finishWithSlideOut(target);
            }
        });
        // Recharge, buy, star, message, coupon and invoice all share OnUserCenter and pass the
        // clicked view, so the activity has to tell them apart, for example by view id.
        view = Utils.findRequiredView(source, R.id.account_activity_recharge, "method 'OnUserCenter'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnUserCenter(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_buy, "method 'OnUserCenter'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnUserCenter(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_star, "method 'OnUserCenter'");
        starView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnUserCenter(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_message, "method 'OnUserCenter'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnUserCenter(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_coupon, "method 'OnUserCenter'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnUserCenter(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_invoice, "method 'OnUserCenter'");
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnUserCenter(clickedView);
            }
        });
        // Setting, help and service share onOtherClick in the same way, each passing the view that
        // was clicked.
        view = Utils.findRequiredView(source, R.id.account_activity_setting, "method 'onOtherClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOtherClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_help, "method 'onOtherClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOtherClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_service, "method 'onOtherClick'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOtherClick(clickedView);
            }
        });
        // Both default-state views open login through ActivityLauncher.launchLogin with the
        // activity passed in; no activity method is called even though the label names
        // 'onStartLogin'.
        view = Utils.findRequiredView(source, R.id.account_activity_default_icon, "method 'onStartLogin'");
        defaultIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                ActivityLauncher.launchLogin(target);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_activity_default_login, "method 'onStartLogin'");
        defaultLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                ActivityLauncher.launchLogin(target);
            }
        });
        // The info view is the third view wired to onStartMineAccount, alongside the icon and the
        // username.
        view = Utils.findRequiredView(source, R.id.account_activity_info, "method 'onStartMineAccount'");
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartMineAccount();
            }
        });
    }

    /**
     * Meant to be called at most once per binding; afterwards the activity's bound fields are
     * null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the activity fields can still be cleared after this.target is
        // nulled.
        AccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before clearing anything makes a repeated unbind hit the exception above
        // rather than a NullPointerException on the already-nulled view fields.
        this.target = null;

        // Only the five activity fields assigned in the constructor are cleared here.
        target.mStatusView = null;
        target.mLoginSwitchView = null;
        target.mUserIconView = null;
        target.mAccountUserName = null;
        target.mBalanceView = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // anonymous listeners, which capture the activity.
        userIconView.setOnClickListener(null);
        userIconView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        backView.setOnClickListener(null);
        backView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        starView.setOnClickListener(null);
        starView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        defaultIconView.setOnClickListener(null);
        defaultIconView = null;
        defaultLoginView.setOnClickListener(null);
        defaultLoginView = null;
        infoView.setOnClickListener(null);
        infoView = null;
    }
}
