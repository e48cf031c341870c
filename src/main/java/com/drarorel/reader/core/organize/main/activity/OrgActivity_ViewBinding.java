/*
 * Connects an OrgActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. It then wires the reload and
 * back views to onReload and onBack. unbind reverses this: it nulls every view field on the
 * activity, detaches both click listeners, and may run only once per binding. The activity's null
 * checks on mSwitcher, mOrgName and mViewPager are what keep late HTTP callbacks from touching
 * views after unbind has run.
 */
package com.drarorel.reader.core.organize.main.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrgActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    public OrgActivity target;

    /**
     * Kept so that unbind can remove the listener set on this view.
     */
    public View reloadView;

    public View backView;

    public OrgActivity_ViewBinding(final OrgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has another type; the quoted text names the field in that error.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_switch, "field 'mSwitcher'"), R.id.activity_org_switch, "field 'mSwitcher'", ViewAnimator.class);
        target.mOrgName = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_name, "field 'mOrgName'"), R.id.activity_org_name, "field 'mOrgName'", TextView.class);
        target.mDepText = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_dep, "field 'mDepText'"), R.id.activity_org_dep, "field 'mDepText'", TextView.class);
        target.mAuthorNumText = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_author_num, "field 'mAuthorNumText'"), R.id.activity_org_author_num, "field 'mAuthorNumText'", TextView.class);
        target.mLiteratureNumText = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_literature_num, "field 'mLiteratureNumText'"), R.id.activity_org_literature_num, "field 'mLiteratureNumText'", TextView.class);
        target.mReferenceNumText = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_reference_num, "field 'mReferenceNumText'"), R.id.activity_org_reference_num, "field 'mReferenceNumText'", TextView.class);
        target.mDownNumText = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_down_num, "field 'mDownNumText'"), R.id.activity_org_down_num, "field 'mDownNumText'", TextView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_tabs, "field 'mTabLayout'"), R.id.activity_org_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.activity_org_vp, "field 'mViewPager'"), R.id.activity_org_vp, "field 'mViewPager'", ViewPager.class);
        // The same local is reused for both click views; the copies kept in reloadView and
        // backView are what unbind later clears.
        view = Utils.findRequiredView(source, R.id.activity_org_reload, "method 'onReload'");
        reloadView = view;
        // Clicks go through DebouncingOnClickListener to the activity's @OnClick methods.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReload();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_org_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        OrgActivity target = this.target;
        // target is captured locally before being cleared, so a second call throws here instead of
        // running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mOrgName = null;
        target.mDepText = null;
        target.mAuthorNumText = null;
        target.mLiteratureNumText = null;
        target.mReferenceNumText = null;
        target.mDownNumText = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        reloadView.setOnClickListener(null);
        reloadView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
