/*
 * Wires the author detail layout to AuthorDetailActivity in the ButterKnife style. The constructor
 * finds each required view by id in source, casts it, and stores it in the activity's field. Five
 * views get debouncing click listeners that forward to target.onClick. unbind nulls those fields
 * and removes the listeners, and it may run only once.
 */
package com.drarorel.reader.core.scholar.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public class AuthorDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public AuthorDetailActivity target;

    /**
     * These five views are kept only so unbind can detach their click listeners. Back, reload and
     * the visual layout get listeners but no activity field.
     */
    public View shareIconView;
    public View starIconView;
    public View backView;
    public View failureReloadView;
    public View visualLayoutView;

    public AuthorDetailActivity_ViewBinding(final AuthorDetailActivity target, View source)
    {
        this.target = target;

        View view;

        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not the expected type. Each message names the field or method to help find the
        // mismatch.
        view = Utils.findRequiredView(source, R.id.author_detail_share_icon, "field 'mShareIcon' and method 'onClick'");
        target.mShareIcon = Utils.castView(view, R.id.author_detail_share_icon, "field 'mShareIcon'", ImageView.class);
        shareIconView = view;
        // The debouncing listener filters out rapid repeat clicks before they reach onClick. Every
        // bound view calls the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.author_detail_star_icon, "field 'mStarIcon' and method 'onClick'");
        target.mStarIcon = Utils.castView(view, R.id.author_detail_star_icon, "field 'mStarIcon'", ImageView.class);
        starIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // The switcher and the display views below get fields only, with no click handling.
        view = Utils.findRequiredView(source, R.id.activity_author_detail_switcher, "field 'mSwitcher'");
        target.mSwitcher = Utils.castView(view, R.id.activity_author_detail_switcher, "field 'mSwitcher'", ViewAnimator.class);

        view = Utils.findRequiredView(source, R.id.author_detail_name, "field 'mNameView'");
        target.mNameView = Utils.castView(view, R.id.author_detail_name, "field 'mNameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.author_detail_workunit, "field 'mWorkUnitView'");
        target.mWorkUnitView = Utils.castView(view, R.id.author_detail_workunit, "field 'mWorkUnitView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.author_detail_professional, "field 'mProfessionalView'");
        target.mProfessionalView = Utils.castView(view, R.id.author_detail_professional, "field 'mProfessionalView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.author_detail_researcharea, "field 'mResearchAreaView'");
        target.mResearchAreaView = Utils.castView(view, R.id.author_detail_researcharea, "field 'mResearchAreaView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.author_detail_hindex, "field 'mHindexView'");
        target.mHindexView = Utils.castView(view, R.id.author_detail_hindex, "field 'mHindexView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.author_detail_gindex, "field 'mGindexView'");
        target.mGindexView = Utils.castView(view, R.id.author_detail_gindex, "field 'mGindexView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.author_detail_citations, "field 'mCitationsView'");
        target.mCitationsView = Utils.castView(view, R.id.author_detail_citations, "field 'mCitationsView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.author_detail_downcount, "field 'mDownCountView'");
        target.mDownCountView = Utils.castView(view, R.id.author_detail_downcount, "field 'mDownCountView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.author_awarded_holder, "field 'mAwardedHolder'");
        target.mAwardedHolder = Utils.castView(view, R.id.author_awarded_holder, "field 'mAwardedHolder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.author_detail_awarded, "field 'mAwardedView'");
        target.mAwardedView = Utils.castView(view, R.id.author_detail_awarded, "field 'mAwardedView'", ExpandableTextView.class);

        view = Utils.findRequiredView(source, R.id.author_focus_areas, "field 'mFocusHolder'");
        target.mFocusHolder = Utils.castView(view, R.id.author_focus_areas, "field 'mFocusHolder'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.author_detail_focusArea, "field 'mFocusAreaView'");
        target.mFocusAreaView = Utils.castView(view, R.id.author_detail_focusArea, "field 'mFocusAreaView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.research_chart, "field 'mResearchChartView'");
        target.mResearchChartView = Utils.castView(view, R.id.research_chart, "field 'mResearchChartView'", LineChart.class);

        view = Utils.findRequiredView(source, R.id.activity_author_detail_tabs, "field 'mTabLayout'");
        target.mTabLayout = Utils.castView(view, R.id.activity_author_detail_tabs, "field 'mTabLayout'", TabLayout.class);

        view = Utils.findRequiredView(source, R.id.activity_author_detail_vp, "field 'mViewPager'");
        target.mViewPager = Utils.castView(view, R.id.activity_author_detail_vp, "field 'mViewPager'", ViewPager.class);

        // These three views only dispatch clicks, so they are looked up just to attach listeners.
        view = Utils.findRequiredView(source, R.id.author_detail_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_author_detail_failure_reload, "method 'onClick'");
        failureReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.author_visual_layout, "method 'onClick'");
        visualLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        AuthorDetailActivity target = this.target;
        // A second call throws IllegalStateException, because target was already set to null by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The binding's reference is dropped first, and then every activity view field is reset to
        // null.
        this.target = null;

        target.mShareIcon = null;
        target.mStarIcon = null;
        target.mSwitcher = null;

        target.mNameView = null;
        target.mWorkUnitView = null;
        target.mProfessionalView = null;
        target.mResearchAreaView = null;

        target.mHindexView = null;
        target.mGindexView = null;
        target.mCitationsView = null;
        target.mDownCountView = null;

        target.mAwardedHolder = null;
        target.mAwardedView = null;

        target.mFocusHolder = null;
        target.mFocusAreaView = null;

        target.mResearchChartView = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listeners drops the anonymous listeners, each of which holds target.
        shareIconView.setOnClickListener(null);
        shareIconView = null;
        starIconView.setOnClickListener(null);
        starIconView = null;
        backView.setOnClickListener(null);
        backView = null;
        failureReloadView.setOnClickListener(null);
        failureReloadView = null;
        visualLayoutView.setOnClickListener(null);
        visualLayoutView = null;
    }
}
