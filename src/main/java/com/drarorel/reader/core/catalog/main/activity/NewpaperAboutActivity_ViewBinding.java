package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class NewpaperAboutActivity_ViewBinding implements Unbinder
{
    public NewpaperAboutActivity target;

    public View backView;

    public View failureView;

    public View cancelFollowView;

    public View followView;

    public NewpaperAboutActivity_ViewBinding(final NewpaperAboutActivity target, View source)
    {
        this.target = target;

        View view;
        target.mCoverView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_cover, "field 'mCoverView'"), R.id.newspaper_about_cover, "field 'mCoverView'", ImageView.class);
        target.mTitleView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_title, "field 'mTitleView'"), R.id.newspaper_about_title, "field 'mTitleView'", TextView.class);
        target.mSwitcher = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_switcher, "field 'mSwitcher'"), R.id.newspaper_about_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mNewspaperNameView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_name, "field 'mNewspaperNameView'"), R.id.newspaper_about_name, "field 'mNewspaperNameView'", TextView.class);
        target.mNewspaperTagView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_tag_center_level, "field 'mNewspaperTagView'"), R.id.newspaper_about_tag_center_level, "field 'mNewspaperTagView'", TextView.class);
        target.mIportanceDegreeView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_importance_degree, "field 'mIportanceDegreeView'"), R.id.newspaper_about_importance_degree, "field 'mIportanceDegreeView'", TextView.class);
        target.mIportanceDegreeLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_importance_degree_layout, "field 'mIportanceDegreeLayout'"), R.id.newspaper_about_importance_degree_layout, "field 'mIportanceDegreeLayout'", LinearLayout.class);
        target.mNewspaperUnitView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_unit, "field 'mNewspaperUnitView'"), R.id.newspaper_about_unit, "field 'mNewspaperUnitView'", TextView.class);
        target.mNewspaperManagerUnitView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_manager_unit, "field 'mNewspaperManagerUnitView'"), R.id.newspaper_about_manager_unit, "field 'mNewspaperManagerUnitView'", TextView.class);
        target.mNewspaperPeriodicalView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_periodical, "field 'mNewspaperPeriodicalView'"), R.id.newspaper_about_periodical, "field 'mNewspaperPeriodicalView'", TextView.class);
        target.mNewspaperPublishPlaceView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_publish_place, "field 'mNewspaperPublishPlaceView'"), R.id.newspaper_about_publish_place, "field 'mNewspaperPublishPlaceView'", TextView.class);
        target.mNewspaperPublicationNumberView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.newspaper_about_publication_number, "field 'mNewspaperPublicationNumberView'"), R.id.newspaper_about_publication_number, "field 'mNewspaperPublicationNumberView'", TextView.class);
        target.mFollowSwitcher = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.va_follow_switcher_newspaper_about, "field 'mFollowSwitcher'"), R.id.va_follow_switcher_newspaper_about, "field 'mFollowSwitcher'", ViewAnimator.class);
        view = ViewFinder.findRequiredView(source, R.id.newspaper_about_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onViewClick(View view)
            {
                target.onClick(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.newspaper_about_failture, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onViewClick(View view)
            {
                target.onClick(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.newpaper_cancel_follow, "method 'onClick'");
        cancelFollowView = view;
        view.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onViewClick(View view)
            {
                target.onClick(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.newpaper_follow, "method 'onClick'");
        followView = view;
        view.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onViewClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind()
    {
        NewpaperAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverView = null;
        target.mTitleView = null;
        target.mSwitcher = null;
        target.mNewspaperNameView = null;
        target.mNewspaperTagView = null;
        target.mIportanceDegreeView = null;
        target.mIportanceDegreeLayout = null;
        target.mNewspaperUnitView = null;
        target.mNewspaperManagerUnitView = null;
        target.mNewspaperPeriodicalView = null;
        target.mNewspaperPublishPlaceView = null;
        target.mNewspaperPublicationNumberView = null;
        target.mFollowSwitcher = null;

        backView.setOnClickListener(null);
        backView = null;
        failureView.setOnClickListener(null);
        failureView = null;
        cancelFollowView.setOnClickListener(null);
        cancelFollowView = null;
        followView.setOnClickListener(null);
        followView = null;
    }
}
