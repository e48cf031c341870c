/*
 * Binds the activity's tab layout and pager fields and sends debounced clicks on the back view to
 * the activity's onClick. unbind nulls the fields and detaches that listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.drarorel.reader.core.choose.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

public class ChooseCarefulActivity_ViewBinding implements Unbinder {
    public ChooseCarefulActivity target;

    public View backView;

    public ChooseCarefulActivity_ViewBinding(final ChooseCarefulActivity activity, View source) {
        this.target = activity;

        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.choose_careful_taber, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.choose_careful_pager, "field 'mViewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.choose_careful_back, "method 'onClick'");
        // Kept in a field so unbind can remove the listener from this exact view.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                activity.onClick(p);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCarefulActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        activity.mTabLayout = null;
        activity.mViewPager = null;
        backView.setOnClickListener(null);
        this.backView = null;
    }
}
