/*
 * Base screen for a chart sub-view with a year filter and a sort filter, both applied to one
 * VisualParam taken from the Intent. init reads param and attach, wires the list and shadow
 * listeners, loads both slide animations, then calls the subclass's loadData. Tapping year or sort
 * fills one shared ChartFilterAdapter with that filter's options and slides the list down under a
 * shadow. Picking an item updates the label; when the choice differs, it changes param's years or
 * every term's database and calls loadData again. selectedViewId records which filter is open, so
 * item clicks know what to apply.
 */
package com.drarorel.reader.core.chart.base.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ChartFilterBean;
import com.drarorel.reader.core.chart.main.adapter.ChartFilterAdapter;
import com.drarorel.reader.core.chart.para.bean.VisualAttach;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualTerm;

import java.util.ArrayList;

import app.ui.base2.StatusBarActivity;
import app.chart.ChartAnimationListener;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.util2.ViewUtils;

public abstract class VisualChartSubsBaseActivity extends StatusBarActivity implements ShadowView.OnShadowTouchListener, AdapterView.OnItemClickListener {

    /**
     * Played when the filter list opens.
     */
    public Animation slideDownAnim;

    /**
     * Played as the list closes. Its listener is cleared on every close, and in this class only
     * the last year option sets it.
     */
    public Animation slideUpAnim;

    public VisualParam param;

    public VisualAttach attach;

    /**
     * One adapter serves both filters; onActionClick swaps its items and mode each time the list
     * opens.
     */
    public ChartFilterAdapter filterAdapter;

    // ----------------------------------------
    // Widget
    // ----------------------------------------

    @BindView(R.id.activity_trends_main)
    public ConstraintLayout mMainView;

    @BindView(R.id.activity_trends_list)
    public MuxListView mMuxView;

    @BindView(R.id.activity_trends_name)
    public TextView mNameView;

    @BindView(R.id.activity_trends_sort)
    public TextView mSortView;

    @BindView(R.id.activity_trends_subs)
    public TextView mSubsView;

    @BindView(R.id.activity_trends_tier)
    public ShadowView mTierView;

    @BindView(R.id.activity_trends_year)
    public TextView mYearView;

    /**
     * Id of the filter button last opened, 0 until a filter has been opened.
     */
    public int selectedViewId = 0;

    /**
     * Returns empty text when the year view is not bound.
     */
    public String getYearText() {
        if (this.mYearView != null) {
            return this.mYearView.getText().toString();
        }
        return "";
    }

    public void hideMainView() {
        if (this.mMainView != null)
            this.mMainView.setVisibility(View.GONE);
    }

    public abstract void loadData();

    /**
     * Turns both arrows down; callers then turn only the opened filter's arrow up.
     */
    public final void updateArrows() {
        ViewUtils.setDrawableRight(this, this.mYearView, R.mipmap.search_holder_filter_arrow_down);
        ViewUtils.setDrawableRight(this, this.mSortView, R.mipmap.search_holder_filter_arrow_down);
    }

    /**
     * The listener is removed first, so a listener set on an earlier close does not fire for this
     * animation. The views are hidden before the slide-up starts.
     */
    public final void hideFilterList() {
        this.slideUpAnim.setAnimationListener(null);
        this.mTierView.setVisibility(View.GONE);
        this.mMuxView.setVisibility(View.GONE);
        this.mMuxView.startAnimation(this.slideUpAnim);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_visual;
    }

    @Override
    public void init() {
        this.param = (VisualParam) getIntent().getSerializableExtra("VisualParam");
        AppUtils.firstVisualWord(this.param);
        this.filterAdapter = new ChartFilterAdapter();
        this.attach = this.param.getAttach();
        this.mNameView.setText(this.attach.getName());
        this.mMuxView.setOnItemClickListener(this);
        this.mTierView.setOnTouchListener(this);
        // Both animations must be loaded before any filter is tapped, because hideFilterList and
        // onActionClick use them without a null check.
        this.slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.anim_slide_down);
        this.slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_slide_uper);
        loadData();
    }

    @OnClick({R.id.activity_trends_year, R.id.activity_trends_sort})
    public void onActionClick(View view) {
        byte closed;
        int i = view.getId();
        // Arrows are reset first, so both the closing path and the switching path start with down
        // arrows.
        updateArrows();
        // A second tap on the open filter closes it
        if (this.selectedViewId == i && this.mTierView.getVisibility() != View.GONE) {
            hideFilterList();
            closed = 1;
        } else {
            closed = 0;
        }
        // closed is 0 when a different filter was tapped or the list was hidden. For example, with
        // year open, tapping sort replaces the items with the sort options without hiding the
        // shadow.
        if (closed == 0) {
            switch (view.getId()) {
                default:
                    break;
                case R.id.activity_trends_year:
                    ViewUtils.setDrawableRight(this, this.mYearView, R.mipmap.search_holder_filter_arrow_uper);
                    // Year uses mode 0 with yearOptions and sort uses mode 1 with typeOptions.
                    // selectedName is captured from the label when the list opens and is later
                    // compared with the picked name.
                    this.filterAdapter.filterMode = 0;
                    this.filterAdapter.items = this.filterAdapter.yearOptions;
                    this.filterAdapter.selectedName = this.mYearView.getText().toString();
                    break;
                case R.id.activity_trends_sort:
                    ViewUtils.setDrawableRight(this, this.mSortView, R.mipmap.search_holder_filter_arrow_uper);
                    this.filterAdapter.filterMode = 1;
                    this.filterAdapter.items = this.filterAdapter.typeOptions;
                    this.filterAdapter.selectedName = this.mSortView.getText().toString();
                    break;
            }
            int j = view.getId();
            // Both branches set the adapter, animate and record the id; only a hidden shadow is
            // made visible first.
            if (this.mTierView.getVisibility() == View.GONE) {
                this.mTierView.setVisibility(View.VISIBLE);
                this.mMuxView.setAdapter(this.filterAdapter);
                this.mMuxView.setVisibility(View.VISIBLE);
                this.mMuxView.startAnimation(this.slideDownAnim);
                this.selectedViewId = j;
            } else {
                this.mMuxView.setAdapter(this.filterAdapter);
                this.mMuxView.setVisibility(View.VISIBLE);
                this.mMuxView.startAnimation(this.slideDownAnim);
                this.selectedViewId = j;
            }
        }
    }

    @OnClick(R.id.activity_trends_back)
    public void onClick(View view) {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Arrows turn down on every pick because the list always closes below.
        updateArrows();
        switch (this.selectedViewId) {
            default:
                return;
            case R.id.activity_trends_year:
                // The last row of the year list sets no year. It closes the list and then puts
                // ChartAnimationListener on slideUpAnim, after hideFilterList has cleared it.
                if (position == this.filterAdapter.getCount() - 1) {
                    hideFilterList();
                    this.slideUpAnim.setAnimationListener(new ChartAnimationListener(this));
                } else {
                    hideFilterList();
                    this.mYearView.setText(this.filterAdapter.items.get(position).getName());
                    // Compared with selectedName, taken when the list opened, so choosing the year
                    // already shown closes the list without reloading.
                    if (!this.filterAdapter.items.get(position).getName().equals(this.filterAdapter.getSelectedName())) {
                        ChartFilterBean bean = this.filterAdapter.items.get(position);
                        this.filterAdapter.selectedBean = bean;
                        // Writes the bean's start and end years into param before loadData
                        // requests again.
                        AppUtils.withYears(this.param, bean.getStartYear(), bean.getEndYear());
                        loadData();
                    }
                }
                return;
            case R.id.activity_trends_sort:
                break;
        }
        // Only the sort case reaches here, since every other case has returned.
        hideFilterList();
        this.mSortView.setText(this.filterAdapter.items.get(position).getName());
        ChartFilterBean defaultBean = this.filterAdapter.defaultBean;
        // A null defaultBean compares as empty text, so the first pick with a non-empty name
        // always reloads.
        if (!this.filterAdapter.items.get(position).getName().equals(defaultBean != null ? AppUtils.defaultIfBlank(defaultBean.getName(), "") : "")) {
            ChartFilterBean bean = this.filterAdapter.items.get(position);
            this.filterAdapter.defaultBean = bean;
            // The chosen sort applies its database to every search term
            String value = bean.getValue();
            ArrayList<VisualTerm> keyWords = this.param.getKeyWords();
            for (int i = 0; i < keyWords.size(); i++) {
                keyWords.get(i).setDataBase(value);
            }
            loadData();
        }
    }

    @Override
    public void onShadowTouch() {
        updateArrows();
        if (this.mTierView.getVisibility() != View.GONE)
            hideFilterList();
    }
}
