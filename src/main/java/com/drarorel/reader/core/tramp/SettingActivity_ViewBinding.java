/*
 * Binds eight clickable rows of the settings layout to a SettingActivity without storing any of
 * them in the activity's fields. Each lookup is required, and every row, including back, gets a
 * debounced listener that forwards the tapped view to the activity's onClick, which receives the
 * view itself and so can tell rows apart. The binder keeps its own reference to each view so
 * unbind can detach the listeners, and unbind throws if the bindings were already cleared.
 */
package com.drarorel.reader.core.tramp;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {

    public SettingActivity target;
    public View viewBack;
    public View viewAboutUs;
    public View viewAccountManage;
    public View viewPrivacySetting;
    public View viewScore;
    public View viewShare;
    public View viewUpdate;
    public View viewPrivacyDeclare;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        View view;
        // The description string is used only in the IllegalStateException that findRequiredView
        // throws when the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.action_setting_back_container, "method 'onClick'");
        viewBack = view;
        // Each listener captures the constructor's target parameter, so clicks keep reaching the
        // activity until the listener itself is removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.setting_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.setting_update, "method 'onClick'");
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.setting_aboutus, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.setting_score, "method 'onClick'");
        viewScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.account_manage, "method 'onClick'");
        viewAccountManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onClick'");
        viewPrivacySetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.declare_privacy, "method 'onClick'");
        viewPrivacyDeclare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
    }

    @Override
    public void unbind() {
        // No activity fields were assigned by this binder, unlike the others, so there is nothing
        // to null on the target; only the guard and the listener removal remain, and setting
        // target to null makes any later call throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Each view is detached before its field is cleared; the views are independent so their
        // order does not matter, but each of the eight must be handled here or that view keeps a
        // listener holding the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewScore.setOnClickListener(null);
        viewScore = null;
        viewAccountManage.setOnClickListener(null);
        viewAccountManage = null;
        viewPrivacySetting.setOnClickListener(null);
        viewPrivacySetting = null;

        viewPrivacyDeclare.setOnClickListener(null);
        viewPrivacyDeclare = null;
    }
}
