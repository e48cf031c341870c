/*
 * Binds NewpaperAboutActivity's annotated view fields and click handler to views found under a
 * source view. The constructor looks up each id as a required view, casts it to the field's type
 * and stores it on the target. It then gives four clickable views a debouncing listener that
 * forwards to target.onClick, which tells them apart by id. Those four views are kept in fields
 * only so unbind can detach their listeners. unbind clears every field and listener and can run
 * once; a second call throws IllegalStateException.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewpaperAboutActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; a null value means the bindings were already
     * cleared.
     */
    public NewpaperAboutActivity target;

    /**
     * Held only so unbind can remove the listener set on this view.
     */
    public View backView;

    public View failureView;

    public View cancelFollowView;

    public View followView;

    /**
     * Each lookup throws an exception carrying the quoted description if the id is absent under
     * source or the view is not of the expected class. A layout mismatch therefore shows up here
     * rather than as a null field later on.
     */
    public NewpaperAboutActivity_ViewBinding(final NewpaperAboutActivity target, View source)
    {
        this.target = target;

        // Reused for each clickable view in turn before its reference is copied into the matching
        // field.
        View view;
        target.mCoverView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_cover, "field 'mCoverView'"), R.id.newspaper_about_cover, "field 'mCoverView'", ImageView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_title, "field 'mTitleView'"), R.id.newspaper_about_title, "field 'mTitleView'", TextView.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_switcher, "field 'mSwitcher'"), R.id.newspaper_about_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mNewspaperNameView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_name, "field 'mNewspaperNameView'"), R.id.newspaper_about_name, "field 'mNewspaperNameView'", TextView.class);
        target.mNewspaperTagView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_tag_center_level, "field 'mNewspaperTagView'"), R.id.newspaper_about_tag_center_level, "field 'mNewspaperTagView'", TextView.class);
        target.mIportanceDegreeView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_importance_degree, "field 'mIportanceDegreeView'"), R.id.newspaper_about_importance_degree, "field 'mIportanceDegreeView'", TextView.class);
        target.mIportanceDegreeLayout = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_importance_degree_layout, "field 'mIportanceDegreeLayout'"), R.id.newspaper_about_importance_degree_layout, "field 'mIportanceDegreeLayout'", LinearLayout.class);
        target.mNewspaperUnitView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_unit, "field 'mNewspaperUnitView'"), R.id.newspaper_about_unit, "field 'mNewspaperUnitView'", TextView.class);
        target.mNewspaperManagerUnitView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_manager_unit, "field 'mNewspaperManagerUnitView'"), R.id.newspaper_about_manager_unit, "field 'mNewspaperManagerUnitView'", TextView.class);
        target.mNewspaperPeriodicalView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_periodical, "field 'mNewspaperPeriodicalView'"), R.id.newspaper_about_periodical, "field 'mNewspaperPeriodicalView'", TextView.class);
        target.mNewspaperPublishPlaceView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_publish_place, "field 'mNewspaperPublishPlaceView'"), R.id.newspaper_about_publish_place, "field 'mNewspaperPublishPlaceView'", TextView.class);
        target.mNewspaperPublicationNumberView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_about_publication_number, "field 'mNewspaperPublicationNumberView'"), R.id.newspaper_about_publication_number, "field 'mNewspaperPublicationNumberView'", TextView.class);
        target.mFollowSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.va_follow_switcher_newspaper_about, "field 'mFollowSwitcher'"), R.id.va_follow_switcher_newspaper_about, "field 'mFollowSwitcher'", ViewAnimator.class);
        // Debounced listeners drop a rapid repeat click that arrives before the first has been
        // handled. They then call doClick, which passes the view on so onClick can switch on its
        // id.
        view = Utils.findRequiredView(source, R.id.newspaper_about_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        // The failure view routes to onClick, which reloads the newspaper details.
        view = Utils.findRequiredView(source, R.id.newspaper_about_failture, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        // Cancel-follow and follow share the same onClick and differ only by id.
        view = Utils.findRequiredView(source, R.id.newpaper_cancel_follow, "method 'onClick'");
        cancelFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.newpaper_follow, "method 'onClick'");
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind()
    {
        // The target is copied to a local and the field is nulled first, so the clearing below
        // works on the local and any repeat call hits the exception.
        NewpaperAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity no longer holds its views after
        // unbinding.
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

        // Each listener is removed before its reference is cleared, so the views no longer hold
        // listeners that reference the target.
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
