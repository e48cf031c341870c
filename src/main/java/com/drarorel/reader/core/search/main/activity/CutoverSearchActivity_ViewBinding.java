/*
 * Wires a CutoverSearchActivity's tab strip, pager and back button to views found under a source
 * view, and undoes that wiring on unbind. The constructor must run first, and unbind may run only
 * once because it nulls the activity reference that it checks.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CutoverSearchActivity_ViewBinding implements Unbinder {
    public CutoverSearchActivity activity;
    public View backView;

    /**
     * Each lookup throws if its id is absent from the source view, so the layout must contain all
     * three ids.
     */
    public CutoverSearchActivity_ViewBinding(CutoverSearchActivity activity, View source) {
        this.activity = activity;
        activity.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.cutover_search_tabs, "field 'mTabLayout'"), R.id.cutover_search_tabs, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.cutover_search_vp, "field 'mViewPager2'"), R.id.cutover_search_vp, "field 'mViewPager2'", ViewPager2.class);
        View view = Utils.findRequiredView(source, R.id.cutover_search_back, "method 'doBack'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks, so a burst of taps calls doBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.doBack();
            }
        });

    }

    @Override
    public void unbind() {
        CutoverSearchActivity target = this.activity;
        // A null activity means unbind already ran, so a second call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mTabLayout = null;
        target.mViewPager2 = null;

        // The anonymous listener captures the activity, so removing it stops the back view from
        // keeping the activity alive.
        backView.setOnClickListener(null);
        backView = null;

    }
}
