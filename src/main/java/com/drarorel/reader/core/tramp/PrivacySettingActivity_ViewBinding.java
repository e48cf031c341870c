/*
 * Binds the privacy settings layout to a PrivacySettingActivity. The constructor looks up four
 * ViewAnimator permission switchers and a back view in the given root, stores the switchers in the
 * activity's fields, and attaches debounced click listeners. The switchers forward taps to the
 * activity's onClick, while back finishes the activity directly. The view fields keep the views
 * that carry listeners so unbind can detach them and clear the activity's fields, and unbind may
 * run only once per binder.
 */
package com.drarorel.reader.core.tramp;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.launcher.ActivityFinisher;

public class PrivacySettingActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value marks the binder as already
     * unbound.
     */
    public PrivacySettingActivity target;
    public View viewPhoneSwitcher;
    public View viewLocationSwitcher;
    public View viewCameraSwitcher;
    public View viewStorageSwitcher;
    public View viewBack;

    public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
        this.target = target;

        View view;
        // All four switchers call the same onClick(View), passing the switcher that was tapped.
        view = Utils.findRequiredView(source, R.id.phone_permission_switcher, "field 'mPhoneSwitcherView' and method 'OnClick'");
        // findRequiredView throws IllegalStateException naming the description string if the id is
        // missing, and castView does the same if the view is not a ViewAnimator, so a layout
        // without these ids fails here instead of leaving a null field.
        target.mPhoneSwitcherView = Utils.castView(view, R.id.phone_permission_switcher, "field 'mPhoneSwitcherView'", ViewAnimator.class);
        viewPhoneSwitcher = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous tap's handling
        // has been released on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.storage_permission_switcher, "field 'mStorageSwitcherView' and method 'OnClick'");
        target.mStorageSwitcherView = Utils.castView(view, R.id.storage_permission_switcher, "field 'mStorageSwitcherView'", ViewAnimator.class);
        viewStorageSwitcher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.camera_permission_switcher, "field 'mCameraSwitcherView' and method 'OnClick'");
        target.mCameraSwitcherView = Utils.castView(view, R.id.camera_permission_switcher, "field 'mCameraSwitcherView'", ViewAnimator.class);
        viewCameraSwitcher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.location_permission_switcher, "field 'mLocationSwitcherView' and method 'OnClick'");
        target.mLocationSwitcherView = Utils.castView(view, R.id.location_permission_switcher, "field 'mLocationSwitcherView'", ViewAnimator.class);
        viewLocationSwitcher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        // Back is not routed through a method on the activity; it finishes the target directly
        // through ActivityFinisher.
        viewBack = Utils.findRequiredView(source, R.id.privacy_setting_back, "method 'onBack'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                // Uses the captured constructor parameter rather than the field, which unbind sets
                // to null.
                ActivityFinisher.finishWithSlideOut(target);
            }

        });
    }

    @Override
    public void unbind() {
        PrivacySettingActivity target = this.target;
        // Copying into a local lets unbind clear this.target before nulling the activity's fields;
        // calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPhoneSwitcherView = null;
        target.mStorageSwitcherView = null;
        target.mCameraSwitcherView = null;
        target.mLocationSwitcherView = null;

        // Removing each listener drops the anonymous class that captured the activity, so these
        // views no longer keep it reachable.
        viewPhoneSwitcher.setOnClickListener(null);
        viewPhoneSwitcher = null;
        viewStorageSwitcher.setOnClickListener(null);
        viewStorageSwitcher = null;
        viewCameraSwitcher.setOnClickListener(null);
        viewCameraSwitcher = null;
        viewLocationSwitcher.setOnClickListener(null);
        viewLocationSwitcher = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
