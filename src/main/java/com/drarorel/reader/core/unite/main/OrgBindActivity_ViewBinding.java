/*
 * Binds OrgBindActivity's two ViewAnimators and three TextViews into its fields. It routes four
 * clickable views to addInst, onBack, reLoad and unBindAction through debouncing listeners. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind clears every field
 * it set and may be called once per binding.
 */
package com.drarorel.reader.core.unite.main;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrgBindActivity_ViewBinding implements Unbinder {

    public OrgBindActivity target;

    public View addView;
    public View backView;
    public View unbindView;
    public View reloadView;

    public OrgBindActivity_ViewBinding(OrgBindActivity activity, View source) {
        this.target = activity;

        // findRequiredView fails with the description string when a view is absent from the
        // layout, so every listed id must exist in the inflated layout.
        View view = Utils.findRequiredView(source, R.id.activity_org_zalvito_switcher, "field 'mSwitcher'");
        activity.mSwitcher = Utils.castView(view, R.id.activity_org_zalvito_switcher, "field 'mSwitcher'", ViewAnimator.class);

        view = Utils.findRequiredView(source, R.id.activity_org_zalvito_info_switcher, "field 'mInfoSwitcher'");
        activity.mInfoSwitcher = Utils.castView(view, R.id.activity_org_zalvito_info_switcher, "field 'mInfoSwitcher'", ViewAnimator.class);

        view = Utils.findRequiredView(source, R.id.activity_org_zalvito_name, "field 'mNameText'");
        activity.mNameText = Utils.castView(view, R.id.activity_org_zalvito_name, "field 'mNameText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.activity_org_zalvito_user, "field 'mUserText'");
        activity.mUserText = Utils.castView(view, R.id.activity_org_zalvito_user, "field 'mUserText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.activity_org_zalvito_state, "field 'mStateText'");
        activity.mStateText = Utils.castView(view, R.id.activity_org_zalvito_state, "field 'mStateText'", TextView.class);

        // The add, back, reload and unbind views are only given listeners, not assigned to
        // activity fields, hence the "method" descriptions.
        view = Utils.findRequiredView(source, R.id.activity_org_zalvito_add, "method 'addInst'");
        this.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.addInst();
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_org_zalvito_back, "method 'onBack'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBack();
            }
        });

        // The failure view is the retry target shown by showError, and its click reruns
        // loadBoundOrgs through reLoad.
        view = Utils.findRequiredView(source, R.id.home_failure, "method 'reLoad'");
        this.reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.reLoad();
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_org_zalvito_unbind, "method 'unBindAction'");
        this.unbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.unBindAction();
            }
        });
    }

    @Override
    public void unbind() {
        OrgBindActivity activity = this.target;
        // target doubles as the already-unbound flag, so a repeated call throws instead of
        // dereferencing the cleared view fields.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields means OrgBindActivity's null checks on the switchers
        // skip work after unbinding.
        activity.mSwitcher = null;
        activity.mInfoSwitcher = null;
        activity.mNameText = null;
        activity.mUserText = null;
        activity.mStateText = null;

        // Each listener is removed before its reference is dropped, so the views no longer reach
        // the activity through its anonymous listeners.
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.reloadView.setOnClickListener(null);
        this.reloadView = null;
        this.unbindView.setOnClickListener(null);
        this.unbindView = null;
    }
}
