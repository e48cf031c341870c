/*
 * Connects GeneralSearchBaseActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it into the activity's m-prefixed fields, and attaches debounced
 * click listeners that forward to one of four handlers on the activity. Views that are only
 * clicked, and not stored on the activity, are kept in this object's own fields so unbind can
 * later detach their listeners. The constructor runs once per inflated layout, and unbind runs at
 * most once after it, since a second call throws.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneralSearchBaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public GeneralSearchBaseActivity target;

    /**
     * Clickable views whose listeners this binding installed, held so unbind can remove those
     * listeners; the constructor sets each one once.
     */
    public View filterView;

    public View themesView;

    public View switchView;

    public View finishView;

    public View backView;

    public View chartsView;

    public View entryView;

    public View booksView;

    public View journalView;

    public View relateView;

    public View genresView;

    public View cursorView;

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here with an
     * IllegalStateException whose message quotes the description string, e.g. "field
     * 'mDrawerHolder'". castView fails the same way if the found view has a different class.
     */
    public GeneralSearchBaseActivity_ViewBinding(GeneralSearchBaseActivity target, View source) {
        this.target = target;

        target.mDrawerHolder = Utils.castView(Utils.findRequiredView(source, R.id.search_base_drawer_holder, "field 'mDrawerHolder'"),
                R.id.search_base_drawer_holder, "field 'mDrawerHolder'", DrawerLayout.class);
        target.mDrawerView = Utils.castView(Utils.findRequiredView(source, R.id.search_base_drawer, "field 'mDrawerView'"),
                R.id.search_base_drawer, "field 'mDrawerView'", ConstraintLayout.class);
        // mStatusView is stored as a plain View, so no cast is needed.
        target.mStatusView = Utils.findRequiredView(source, R.id.search_base_drawer_status, "field 'mStatusView'");
        target.mFilterList = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_filter_holder, "field 'mFilterList'"),
                R.id.general_search_base_holder_filter_holder, "field 'mFilterList'", MuxListView.class);
        target.mShadowView = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_shadows, "field 'mShadowView'"),
                R.id.general_search_base_holder_shadows, "field 'mShadowView'", ShadowView.class);
        target.mWordView = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_word, "field 'mWordView'"),
                R.id.general_search_base_holder_word, "field 'mWordView'", AppCompatTextView.class);
        target.mSubsView = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_subs, "field 'mSubsView'"),
                R.id.general_search_base_holder_subs, "field 'mSubsView'", AppCompatTextView.class);
        // The filter icon is both a field and a click source, so the same found view is cast into
        // mFilterView and also kept locally for the listener; the description names both uses for
        // the error message.
        View filterView = Utils.findRequiredView(source, R.id.general_search_base_holder_filter,
                "field 'mFilterView' and method 'onActionClick'");
        target.mFilterView = Utils.castView(filterView, R.id.general_search_base_holder_filter, "field 'mFilterView'",
                AppCompatImageView.class);
        this.filterView = filterView;
        // DebouncingOnClickListener drops a further click that arrives before it re-enables itself
        // on the main thread, so a double tap reaches onActionClick only once.
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through because onActionClick is shared by the
                // filter, finish, back and charts views and needs to receive whichever of them
                // fired.
                target.onActionClick(view);
            }
        });
        // Themes is the first of four filter rows (themes, relate, genres, cursor) that all
        // forward to onFilterClick; only themes is also stored as a field, while the other rows
        // reach the activity through the text fields set next.
        View themesView = Utils.findRequiredView(source, R.id.general_search_base_holder_filter_themes,
                "field 'mThemesView' and method 'onFilterClick'");
        target.mThemesView = Utils.castView(themesView, R.id.general_search_base_holder_filter_themes, "field 'mThemesView'",
                LinearLayout.class);
        this.themesView = themesView;
        themesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClick(view);
            }
        });
        target.mThemesTextView = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_filter_themes_text,
                "field 'mThemesTextView'"), R.id.general_search_base_holder_filter_themes_text,
                "field 'mThemesTextView'", AppCompatTextView.class);
        target.mRelateTextView = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_filter_relate_text,
                "field 'mRelateTextView'"), R.id.general_search_base_holder_filter_relate_text,
                "field 'mRelateTextView'", AppCompatTextView.class);
        target.mGenresTextView = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_filter_genres_text,
                "field 'mGenresTextView'"), R.id.general_search_base_holder_filter_genres_text,
                "field 'mGenresTextView'", AppCompatTextView.class);
        target.mCursorTextView = Utils.castView(Utils.findRequiredView(source, R.id.general_search_base_holder_filter_cursor_text,
                "field 'mCursorTextView'"), R.id.general_search_base_holder_filter_cursor_text,
                "field 'mCursorTextView'", AppCompatTextView.class);
        // The switch icon is the only view that forwards to onSwitchClick, and it is also stored
        // as mSwitchIcon.
        View switchView = Utils.findRequiredView(source, R.id.general_search_base_holder_filter_switch,
                "field 'mSwitchIcon' and method 'onSwitchClick'");
        target.mSwitchIcon = Utils.castView(switchView, R.id.general_search_base_holder_filter_switch, "field 'mSwitchIcon'",
                AppCompatImageView.class);
        this.switchView = switchView;
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSwitchClick(view);
            }
        });
        // Finish, back and charts are bound only for clicks; the activity has no field for them,
        // so this binding holds the only reference.
        View finishView = Utils.findRequiredView(source, R.id.general_search_base_holder_finish, "method 'onActionClick'");
        this.finishView = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onActionClick(view);
            }
        });
        View backView = Utils.findRequiredView(source, R.id.general_search_base_holder_back, "method 'onActionClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onActionClick(view);
            }
        });
        View chartsView = Utils.findRequiredView(source, R.id.general_search_base_holder_charts, "method 'onActionClick'");
        this.chartsView = chartsView;
        chartsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onActionClick(view);
            }
        });
        // Entry, books and journal all forward to onEntryClick with the clicked view.
        View entryView = Utils.findRequiredView(source, R.id.general_search_base_holder_entry, "method 'onEntryClick'");
        this.entryView = entryView;
        entryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEntryClick(view);
            }
        });
        View booksView = Utils.findRequiredView(source, R.id.general_search_base_holder_books, "method 'onEntryClick'");
        this.booksView = booksView;
        booksView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEntryClick(view);
            }
        });
        View journalView = Utils.findRequiredView(source, R.id.general_search_base_holder_journal, "method 'onEntryClick'");
        this.journalView = journalView;
        journalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEntryClick(view);
            }
        });
        View relateView = Utils.findRequiredView(source, R.id.general_search_base_holder_filter_relate, "method 'onFilterClick'");
        this.relateView = relateView;
        relateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClick(view);
            }
        });
        View genresView = Utils.findRequiredView(source, R.id.general_search_base_holder_filter_genres, "method 'onFilterClick'");
        this.genresView = genresView;
        genresView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClick(view);
            }
        });
        View cursorView = Utils.findRequiredView(source, R.id.general_search_base_holder_filter_cursor, "method 'onFilterClick'");
        this.cursorView = cursorView;
        cursorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClick(view);
            }
        });
    }

    /**
     * Clears state in a fixed order. The target reference goes first, so a repeated call throws
     * instead of touching a released activity. Then the activity's view fields are cleared, and
     * finally the listener on every clicked view.
     */
    @Override
    public void unbind() {
        GeneralSearchBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code on the activity that reads them
        // after unbind sees null.
        target.mDrawerHolder = null;
        target.mDrawerView = null;
        target.mStatusView = null;
        target.mFilterList = null;
        target.mShadowView = null;
        target.mWordView = null;
        target.mSubsView = null;
        target.mFilterView = null;
        target.mThemesView = null;
        target.mThemesTextView = null;
        target.mRelateTextView = null;
        target.mGenresTextView = null;
        target.mCursorTextView = null;
        target.mSwitchIcon = null;

        // The anonymous listeners refer to the activity, so removing them drops the
        // view-to-activity link, which nulling the field alone would not do.
        filterView.setOnClickListener(null);
        filterView = null;
        themesView.setOnClickListener(null);
        themesView = null;
        switchView.setOnClickListener(null);
        switchView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        backView.setOnClickListener(null);
        backView = null;
        chartsView.setOnClickListener(null);
        chartsView = null;
        entryView.setOnClickListener(null);
        entryView = null;
        booksView.setOnClickListener(null);
        booksView = null;
        journalView.setOnClickListener(null);
        journalView = null;
        relateView.setOnClickListener(null);
        relateView = null;
        genresView.setOnClickListener(null);
        genresView = null;
        cursorView.setOnClickListener(null);
        cursorView = null;
    }
}
