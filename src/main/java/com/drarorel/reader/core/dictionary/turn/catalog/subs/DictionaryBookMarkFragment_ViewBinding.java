/*
 * Binds DictionaryBookMarkFragment to its layout. The two ViewAnimator switchers and the
 * swipe-menu list are looked up and stored in the fragment's fields. The login and failure views
 * both send debounced clicks to the fragment's single OnClick, which tells them apart by view id.
 * unbind() nulls the three fields and detaches both listeners, and it throws if the binding was
 * already cleared. After unbind, the fragment's null checks on the switchers keep late callbacks
 * from touching those views.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.drarorel.reader.R;

public class DictionaryBookMarkFragment_ViewBinding implements Unbinder {
    public DictionaryBookMarkFragment target;

    /**
     * Both views are kept so that unbind can remove their listeners.
     */
    public View loginView;
    public View failureView;

    public DictionaryBookMarkFragment_ViewBinding(final DictionaryBookMarkFragment target, View source) {
        this.target = target;

        target.mLoginSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.book_mark_login_switcher, "field 'mLoginSwitcher'"), R.id.book_mark_login_switcher, "field 'mLoginSwitcher'", ViewAnimator.class);
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.book_mark_switcher, "field 'mSwitcherView'"), R.id.book_mark_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        // Each findRequiredView throws when the layout lacks the id, and the exception message
        // names the field or method being bound.
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.book_mark_content, "field 'mListView'"), R.id.book_mark_content, "field 'mListView'", SwipeMenuListView.class);
        View view = Utils.findRequiredView(source, R.id.book_mark_login, "method 'OnClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The same local variable is reused for the second click target; each view is saved in its
        // own field first.
        view = Utils.findRequiredView(source, R.id.book_mark_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryBookMarkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginSwitcher = null;
        target.mSwitcherView = null;
        target.mListView = null;

        // Detaching the listeners drops their references to the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
