/*
 * Connects DicHomeActivity to its layout and later disconnects it. The constructor writes six
 * required views into the activity's fields, checking each one's type. It also attaches debouncing
 * listeners that send four buttons to OnCLick and the failure view to reLoad. unbind nulls the
 * activity's view fields, removes the five listeners, and throws if it is called a second time.
 */
package com.drarorel.reader.core.dictionary.turn.home.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DicHomeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; unbind treats null as already cleared.
     */
    public DicHomeActivity target;
    /**
     * Kept only so unbind can remove the listeners on these views.
     */
    public View backButton, moreButton, searchButton, huntButton, failureButton;

    public DicHomeActivity_ViewBinding(DicHomeActivity activity, View source) {
        target = activity;
        // castView throws if the found view is not of the given class, so a layout change that
        // swaps a widget type fails here at bind time.
        activity.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.dict_home_switcher, "field 'mAnimator'"), R.id.dict_home_switcher, "field 'mAnimator'", ViewAnimator.class);
        activity.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.dict_home_top_name, "field 'mNameView'"), R.id.dict_home_top_name, "field 'mNameView'", ConstraintLayout.class);
        activity.mHuntView = Utils.castView(Utils.findRequiredView(source, R.id.dict_home_top_hunt, "field 'mHuntView'"), R.id.dict_home_top_hunt, "field 'mHuntView'", ConstraintLayout.class);
        activity.mSwipe = Utils.castView(Utils.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipe'"), R.id.swipeToLoadLayout, "field 'mSwipe'", SwipeToLoadLayout.class);
        activity.mAppBar = Utils.castView(Utils.findRequiredView(source, R.id.dict_home_appBar, "field 'mAppBar'"), R.id.dict_home_appBar, "field 'mAppBar'", AppBarLayout.class);
        // The cast is to the raw MonitorView class, so its type parameters are not checked at run
        // time.
        activity.mMonitor = Utils.castView(Utils.findRequiredView(source, R.id.tangram, "field 'mMonitor'"), R.id.tangram, "field 'mMonitor'", MonitorView.class);

        // Four buttons share OnCLick, which tells them apart by view id.
        backButton = Utils.findRequiredView(source, R.id.dict_home_top_back, "method 'OnCLick'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnCLick(v);
            }
        });

        moreButton = Utils.findRequiredView(source, R.id.dict_home_top_more, "method 'OnCLick'");
        moreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnCLick(v);
            }
        });

        searchButton = Utils.findRequiredView(source, R.id.dict_home_search, "method 'OnCLick'");
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnCLick(v);
            }
        });

        huntButton = Utils.findRequiredView(source, R.id.dict_home_hunt, "method 'OnCLick'");
        huntButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnCLick(v);
            }
        });

        // This view calls reLoad with no argument, so it is not routed through OnCLick.
        failureButton = Utils.findRequiredView(source, R.id.dict_home_failure, "method 'reLoad'");
        failureButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy, so the activity's fields can still be cleared after target is set to null.
        DicHomeActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // After this, callbacks that still run on the activity see null view fields. Its null
        // checks exist for that case.
        activity.mAnimator = null;
        activity.mNameView = null;
        activity.mHuntView = null;
        activity.mSwipe = null;
        activity.mAppBar = null;
        activity.mMonitor = null;
        // Each listener is removed before its reference is dropped, so these views stop calling
        // back into the activity.
        backButton.setOnClickListener(null);
        backButton = null;
        moreButton.setOnClickListener(null);
        moreButton = null;
        searchButton.setOnClickListener(null);
        searchButton = null;
        huntButton.setOnClickListener(null);
        huntButton = null;
        failureButton.setOnClickListener(null);
        failureButton = null;
    }


}
