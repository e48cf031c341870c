/*
 * Binds AccountManagerActivity's views in the Butterknife style. The constructor looks up each
 * required view under the given root, fills the two annotated fields, and routes clicks on all
 * seven views to the activity's OnClick through debouncing listeners. The clickable views are kept
 * in fields so unbind can detach their listeners and drop the references, and unbind may be called
 * only once.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountManagerActivity_ViewBinding implements Unbinder {
    public AccountManagerActivity target;
    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    public View iconView, backView, modifyPwdView, modifyPhoneView, logoutView, switchView, settingLogoutView;
    public AccountManagerActivity_ViewBinding(AccountManagerActivity obj, View view) {
        target = obj;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, so each of these ids must exist there.
        View icon = Utils.findRequiredView(view, R.id.user_icon, "field 'mIconView' and method 'OnClick'");
        obj.mIconView = Utils.castView(icon, R.id.user_icon, "field 'mIconView'", CircleImageView.class);
        iconView = icon;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open a
        // screen twice.
        icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                obj.OnClick(v);
            }
        });
        // The name view is bound as a field only and gets no click listener.
        View username = Utils.findRequiredView(view, R.id.username, "field 'mNameView'");
        obj.mNameView = Utils.castView(username, R.id.username, "field 'mNameView'", AppCompatTextView.class);
        View back = Utils.findRequiredView(view, R.id.account_manager_back, "method 'OnClick'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                obj.OnClick(v);
            }
        });
        View pwd = Utils.findRequiredView(view, R.id.modify_pwd, "method 'OnClick'");
        modifyPwdView = pwd;
        pwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                obj.OnClick(v);
            }
        });
        View phone = Utils.findRequiredView(view, R.id.modify_phone, "method 'OnClick'");
        modifyPhoneView = phone;
        phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                obj.OnClick(v);
            }
        });
        View logout = Utils.findRequiredView(view, R.id.logout_account, "method 'OnClick'");
        logoutView = logout;
        logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                obj.OnClick(v);
            }
        });
        View s1 = Utils.findRequiredView(view, R.id.setting_switch, "method 'OnClick'");
        switchView = s1;
        s1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                obj.OnClick(v);
            }
        });
        View s2 = Utils.findRequiredView(view, R.id.setting_logout, "method 'OnClick'");
        settingLogoutView = s2;
        s2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                obj.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountManagerActivity obj = target;
        // A second call finds target already null and throws, so each binding is unbound once.
        if (null == obj) throw new IllegalStateException("Bindings already cleared.");
        // The target and the activity's bound fields are cleared first; each listener is then
        // detached so the views no longer hold the activity.
        target = null;obj.mIconView = null;obj.mNameView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        backView.setOnClickListener(null);
        backView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        modifyPhoneView.setOnClickListener(null);
        modifyPhoneView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        switchView.setOnClickListener(null);
        switchView = null;
        settingLogoutView.setOnClickListener(null);
        settingLogoutView = null;
    }
}
