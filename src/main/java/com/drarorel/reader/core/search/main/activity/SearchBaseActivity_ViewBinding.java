/*
 * Connects SearchBaseActivity's bound fields and click handlers to the views found under a root
 * view, and undoes that in unbind. The constructor looks up each required id, checks its type,
 * stores it in the activity's field and, for clickable ids, attaches a debounced listener that
 * forwards to onActionClick, onFilterClick or onSwitchClick. The clickable views are also kept
 * here, so unbind can remove their listeners after it has cleared the activity's fields.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * It holds the target activity until unbind, and one reference to each view that has a listener
 * attached.
 */
public class SearchBaseActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; unbind uses it to tell whether the
     * bindings are still active.
     */
    public SearchBaseActivity target;

    /**
     * Kept only so that unbind can detach this view's click listener.
     */
    public View viewFinish;

    public View viewCharts;

    public View viewFilter;

    public View viewThemes;

    public View viewRelate;

    public View viewGenres;

    public View viewSwitch;

    /**
     * findRequiredView throws if an id is missing from the layout, and castView throws if the view
     * is not of the expected class, so a layout that does not match fails here rather than later.
     */
    public SearchBaseActivity_ViewBinding(SearchBaseActivity searchBaseActivity, View view) {
        this.target = searchBaseActivity;
        searchBaseActivity.mDrawerHolder = Utils.castView(Utils.findRequiredView(view, R.id.search_base_drawer_holder, "field 'mDrawerHolder'"), R.id.search_base_drawer_holder, "field 'mDrawerHolder'", DrawerLayout.class);
        searchBaseActivity.mDrawerView = Utils.castView(Utils.findRequiredView(view, R.id.search_base_drawer, "field 'mDrawerView'"), R.id.search_base_drawer, "field 'mDrawerView'", ConstraintLayout.class);
        searchBaseActivity.mStatusView = Utils.findRequiredView(view, R.id.search_base_drawer_status, "field 'mStatusView'");
        searchBaseActivity.mFilterList = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_filter_holder, "field 'mFilterList'"), R.id.search_base_holder_filter_holder, "field 'mFilterList'", MuxListView.class);
        searchBaseActivity.mShadowView = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_shadows, "field 'mShadowView'"), R.id.search_base_holder_shadows, "field 'mShadowView'", ShadowView.class);
        searchBaseActivity.mWordView = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_word, "field 'mWordView'"), R.id.search_base_holder_word, "field 'mWordView'", TextView.class);
        searchBaseActivity.mSubsView = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_subs, "field 'mSubsView'"), R.id.search_base_holder_subs, "field 'mSubsView'", TextView.class);
        // The finish, charts and filter views are bound both to a field and to onActionClick,
        // which tells the three apart by view id.
        View finishView = Utils.findRequiredView(view, R.id.search_base_holder_finish, "field 'mFinishView' and method 'onActionClick'");
        searchBaseActivity.mFinishView = Utils.castView(finishView, R.id.search_base_holder_finish, "field 'mFinishView'", AppCompatImageView.class);
        this.viewFinish = finishView;
        // DebouncingOnClickListener ignores a further click that comes too soon after the one
        // before, so a quick double tap sends one call to the activity.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchBaseActivity.onActionClick(view2);
            }
        });
        View chartsView = Utils.findRequiredView(view, R.id.search_base_holder_charts, "field 'mChartsView' and method 'onActionClick'");
        searchBaseActivity.mChartsView = Utils.castView(chartsView, R.id.search_base_holder_charts, "field 'mChartsView'", AppCompatImageView.class);
        this.viewCharts = chartsView;
        chartsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchBaseActivity.onActionClick(view2);
            }
        });
        View filterView = Utils.findRequiredView(view, R.id.search_base_holder_filter, "field 'mFilterView' and method 'onActionClick'");
        searchBaseActivity.mFilterView = Utils.castView(filterView, R.id.search_base_holder_filter, "field 'mFilterView'", RelativeLayout.class);
        this.viewFilter = filterView;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchBaseActivity.onActionClick(view2);
            }
        });
        // The themes tab is both a field, so that init can hide it, and a click target for
        // onFilterClick.
        View themesView = Utils.findRequiredView(view, R.id.search_base_holder_filter_themes, "field 'mThemesView' and method 'onFilterClick'");
        searchBaseActivity.mThemesView = Utils.castView(themesView, R.id.search_base_holder_filter_themes, "field 'mThemesView'", LinearLayout.class);
        this.viewThemes = themesView;
        themesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchBaseActivity.onFilterClick(view2);
            }
        });
        searchBaseActivity.mThemesLine = Utils.findRequiredView(view, R.id.search_base_holder_filter_themes_line, "field 'mThemesLine'");
        searchBaseActivity.mThemesTextView = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_filter_themes_text, "field 'mThemesTextView'"), R.id.search_base_holder_filter_themes_text, "field 'mThemesTextView'", TextView.class);
        searchBaseActivity.mRelateTextView = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_filter_relate_text, "field 'mRelateTextView'"), R.id.search_base_holder_filter_relate_text, "field 'mRelateTextView'", TextView.class);
        searchBaseActivity.mGenresTextView = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_filter_genres_text, "field 'mGenresTextView'"), R.id.search_base_holder_filter_genres_text, "field 'mGenresTextView'", TextView.class);
        searchBaseActivity.mSwitchIcon = Utils.castView(Utils.findRequiredView(view, R.id.search_base_holder_filter_switch_icon, "field 'mSwitchIcon'"), R.id.search_base_holder_filter_switch_icon, "field 'mSwitchIcon'", ImageView.class);
        // The relate and genres tabs and the switch have no matching activity field, so the views
        // are held only here, for unbind.
        View relateView = Utils.findRequiredView(view, R.id.search_base_holder_filter_relate, "method 'onFilterClick'");
        this.viewRelate = relateView;
        relateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchBaseActivity.onFilterClick(view2);
            }
        });
        View genresView = Utils.findRequiredView(view, R.id.search_base_holder_filter_genres, "method 'onFilterClick'");
        this.viewGenres = genresView;
        genresView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchBaseActivity.onFilterClick(view2);
            }
        });
        View switchView = Utils.findRequiredView(view, R.id.search_base_holder_filter_switch, "method 'onSwitchClick'");
        this.viewSwitch = switchView;
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchBaseActivity.onSwitchClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SearchBaseActivity searchBaseActivity = this.target;
        // The target is cleared first, so a second call falls through to the exception below.
        if (searchBaseActivity != null) {
            this.target = null;
            searchBaseActivity.mDrawerHolder = null;
            searchBaseActivity.mDrawerView = null;
            searchBaseActivity.mStatusView = null;
            searchBaseActivity.mFilterList = null;
            searchBaseActivity.mShadowView = null;
            searchBaseActivity.mWordView = null;
            searchBaseActivity.mSubsView = null;
            searchBaseActivity.mFinishView = null;
            searchBaseActivity.mChartsView = null;
            searchBaseActivity.mFilterView = null;
            searchBaseActivity.mThemesView = null;
            searchBaseActivity.mThemesLine = null;
            searchBaseActivity.mThemesTextView = null;
            searchBaseActivity.mRelateTextView = null;
            searchBaseActivity.mGenresTextView = null;
            searchBaseActivity.mSwitchIcon = null;
            // The listeners are removed from the views themselves as well; clearing the fields
            // alone would leave the views holding listeners that call back into the activity.
            this.viewFinish.setOnClickListener(null);
            this.viewFinish = null;
            this.viewCharts.setOnClickListener(null);
            this.viewCharts = null;
            this.viewFilter.setOnClickListener(null);
            this.viewFilter = null;
            this.viewThemes.setOnClickListener(null);
            this.viewThemes = null;
            this.viewRelate.setOnClickListener(null);
            this.viewRelate = null;
            this.viewGenres.setOnClickListener(null);
            this.viewGenres = null;
            this.viewSwitch.setOnClickListener(null);
            this.viewSwitch = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
