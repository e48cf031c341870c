/*
 * Connects DsrBaseActivity to its layout. The constructor looks up each required view under the
 * given root, casts it to the field's type and stores it on the activity. It also attaches a click
 * listener to seven of those views, and each listener forwards the click to the activity's single
 * onClick method. The views kept in this object's own fields exist so that unbind can later detach
 * those listeners. Build this object after the layout is inflated, and call unbind at most once;
 * afterwards the activity's bound fields are null.
 */
package com.drarorel.reader.core.dictionary.turn.search.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.cursor.library.CursorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder, so the owner can drop every reference made here through one unbind call.
 */
public class DsrBaseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value marks the bindings as
     * already released.
     */
    public DsrBaseActivity target;
    /**
     * Each viewX field keeps the clickable view only so unbind can remove its listener. The back
     * view has no matching activity field, so this object's viewBack is its only reference.
     */
    public View viewTerm;
    public View viewWord;
    public View viewComplex;
    public View viewTermNum;
    public View viewPubDate;
    public View viewScreen;
    public View viewBack;

    /**
     * Look-ups run against source, not the activity, so the source must be the inflated root that
     * holds every id below. The description strings only appear in error messages when a view is
     * missing or has the wrong type.
     */
    public DsrBaseActivity_ViewBinding(final DsrBaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is absent, and castView fails when
        // the view is not the stated class. A layout change that drops or retypes a view therefore
        // breaks binding at startup.
        target.mDrawerHolder = Utils.castView(Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder, "field 'mDrawerHolder'"), R.id.dict_search_base_drawer_holder, "field 'mDrawerHolder'", DrawerLayout.class);
        target.mDrawerView = Utils.castView(Utils.findRequiredView(source, R.id.dict_search_base_drawer_factor, "field 'mDrawerView'"), R.id.dict_search_base_drawer_factor, "field 'mDrawerView'", ConstraintLayout.class);
        target.mHolder = Utils.castView(Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_search, "field 'mHolder'"), R.id.dict_search_base_drawer_holder_search, "field 'mHolder'", RelativeLayout.class);
        // Views that are both a field and a click target are fetched once into view, then cast,
        // remembered and given a listener.
        view = Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_term, "field 'mTermView' and method 'onClick'");
        target.mTermView = Utils.castView(view, R.id.dict_search_base_drawer_holder_term, "field 'mTermView'", TextView.class);
        viewTerm = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast double
        // taps reach target.onClick once. Because every listener calls the same method, the
        // activity must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_word, "field 'mWordView' and method 'onClick'");
        target.mWordView = Utils.castView(view, R.id.dict_search_base_drawer_holder_word, "field 'mWordView'", TextView.class);
        viewWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mFillerView is kept as a plain View, so no cast is needed.
        target.mFillerView = Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_filler, "field 'mFillerView'");
        view = Utils.findRequiredView(source, R.id.dict_search_base_drawer_order_holder, "field 'mComplexHolder' and method 'onClick'");
        target.mComplexHolder = Utils.castView(view, R.id.dict_search_base_drawer_order_holder, "field 'mComplexHolder'", LinearLayout.class);
        viewComplex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dict_search_base_drawer_entry_holder, "field 'mTermNumHolder' and method 'onClick'");
        target.mTermNumHolder = Utils.castView(view, R.id.dict_search_base_drawer_entry_holder, "field 'mTermNumHolder'", LinearLayout.class);
        viewTermNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dict_search_base_drawer_time_holder, "field 'mPubDateHolder' and method 'onClick'");
        target.mPubDateHolder = Utils.castView(view, R.id.dict_search_base_drawer_time_holder, "field 'mPubDateHolder'", LinearLayout.class);
        viewPubDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_screen, "field 'mScreenHolder' and method 'onClick'");
        target.mScreenHolder = Utils.castView(view, R.id.dict_search_base_drawer_holder_screen, "field 'mScreenHolder'", LinearLayout.class);
        viewScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEntryConditionText = Utils.castView(Utils.findRequiredView(source, R.id.dict_search_base_drawer_entry_text, "field 'mEntryConditionText'"), R.id.dict_search_base_drawer_entry_text, "field 'mEntryConditionText'", TextView.class);
        // CursorView and ViewPager are bound like any other view. A missing or mistyped one fails
        // the same way as the rest.
        target.mCursorView = Utils.castView(Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_cursor, "field 'mCursorView'"), R.id.dict_search_base_drawer_holder_cursor, "field 'mCursorView'", CursorView.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_pagers, "field 'mViewPager'"), R.id.dict_search_base_drawer_holder_pagers, "field 'mViewPager'", ViewPager.class);
        // This view is looked up only for its click handler and is never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.dict_search_base_drawer_holder_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of touching fields a second
        // time.
        DsrBaseActivity bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else marks the binding as released.
            this.target = null;
            // Nulling the activity's view fields lets the views be released even while the
            // activity object lives on. Any code that reads these fields after unbind sees null.
            bound.mDrawerHolder = null;
            bound.mDrawerView = null;
            bound.mHolder = null;
            bound.mTermView = null;
            bound.mWordView = null;
            bound.mFillerView = null;
            bound.mComplexHolder = null;
            bound.mTermNumHolder = null;
            bound.mPubDateHolder = null;
            bound.mScreenHolder = null;
            bound.mEntryConditionText = null;
            bound.mCursorView = null;
            bound.mViewPager = null;
            // Removing each listener breaks the link from the view back to the activity held by
            // the anonymous listener. Each view field is then nulled in turn.
            this.viewTerm.setOnClickListener(null);
            this.viewTerm = null;
            this.viewWord.setOnClickListener(null);
            this.viewWord = null;
            this.viewComplex.setOnClickListener(null);
            this.viewComplex = null;
            this.viewTermNum.setOnClickListener(null);
            this.viewTermNum = null;
            this.viewPubDate.setOnClickListener(null);
            this.viewPubDate = null;
            this.viewScreen.setOnClickListener(null);
            this.viewScreen = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
