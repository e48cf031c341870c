/*
 * Connects a SearchFragment to its layout. The constructor looks up eight required views in the
 * source view and keeps each one in a field. It gives each view a debouncing click listener that
 * forwards to the fragment: the keyword view goes to OnClick, and the seven nav views go to
 * onRouterClick with the clicked view. unbind must follow the constructor and works only once. It
 * clears the target, removes every listener and drops every stored view, and a second call throws
 * IllegalStateException.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Read by unbind and set to null there, which is how a repeated unbind is detected. The
     * listeners do not use this field; they capture the constructor parameter.
     */
    public SearchFragment target;

    /**
     * The view fields exist only so unbind can detach each listener later. The fragment's own
     * fields are never assigned here.
     */
    public View keywordView;

    public View nav0View;

    public View nav1View;

    public View nav2View;

    public View nav3View;

    public View nav4View;

    public View nav5View;

    public View nav6View;

    /**
     * source must contain all eight ids, because findRequiredView fails on a missing one and stops
     * the constructor part way through.
     */
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        View view;
        // The last argument names the target method for Utils' lookup of a required view in
        // source.
        view = Utils.findRequiredView(source, R.id.fragment_search_keyword, "method 'OnClick'");
        keywordView = view;
        // Clicks go through DebouncingOnClickListener's doClick; OnClick takes no argument, so
        // the clicked view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
        // All seven nav views share onRouterClick, and the fragment can tell them apart only by
        // the View it receives. That is why v is passed through here, unlike the keyword listener.
        view = Utils.findRequiredView(source, R.id.search_nav_0, "method 'onRouterClick'");
        nav0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRouterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_nav_1, "method 'onRouterClick'");
        nav1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRouterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_nav_2, "method 'onRouterClick'");
        nav2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRouterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_nav_3, "method 'onRouterClick'");
        nav3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRouterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_nav_4, "method 'onRouterClick'");
        nav4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRouterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_nav_5, "method 'onRouterClick'");
        nav5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRouterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_nav_6, "method 'onRouterClick'");
        nav6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRouterClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second call fails here instead of calling methods on view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Each anonymous listener captures the constructor's target parameter. Removing the
        // listener stops the clicked view from keeping the fragment reachable.
        keywordView.setOnClickListener(null);
        keywordView = null;
        nav0View.setOnClickListener(null);
        nav0View = null;
        nav1View.setOnClickListener(null);
        nav1View = null;
        nav2View.setOnClickListener(null);
        nav2View = null;
        nav3View.setOnClickListener(null);
        nav3View = null;
        nav4View.setOnClickListener(null);
        nav4View = null;
        nav5View.setOnClickListener(null);
        nav5View = null;
        nav6View.setOnClickListener(null);
        nav6View = null;
    }
}
