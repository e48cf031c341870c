/*
 * Binds OrgSubjectsActivity's title, list and switcher views from its layout. Clicks on the back
 * and failure views go to the activity's shared onClick, which tells them apart by view id. unbind
 * nulls those three fields and removes both listeners, and a second call throws. Because mSwitcher
 * becomes null there, the activity checks it before each switch.
 */
package com.drarorel.reader.core.organize.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrgSubjectsActivity_ViewBinding implements Unbinder {
    public OrgSubjectsActivity target;

    public View backView;

    public View failureView;

    /**
     * Each lookup throws if its id is missing or has the wrong view type, so the layout must
     * contain all five views.
     */
    public OrgSubjectsActivity_ViewBinding(final OrgSubjectsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleText = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_org_subjects, "field 'mTitleText'"), R.id.tv_title_org_subjects, "field 'mTitleText'", TextView.class);
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.lv_org_disciplines, "field 'mListView'"), R.id.lv_org_disciplines, "field 'mListView'", ListView.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.va_switcher_org_disciplines, "field 'mSwitcher'"), R.id.va_switcher_org_disciplines, "field 'mSwitcher'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.ll_back_org_subjects, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_failure_org_subjects, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before clearing so a repeated unbind is detected by the null check.
        OrgSubjectsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mListView = null;
        target.mSwitcher = null;

        backView.setOnClickListener(null);
        backView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
