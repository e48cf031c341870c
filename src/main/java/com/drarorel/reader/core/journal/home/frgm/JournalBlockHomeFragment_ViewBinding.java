/*
 * Binds the home fragment's animator, swipe layout and grid to their views and routes clicks on
 * the failure view to OnClick; unbind clears all of it and works only once.
 */
package com.drarorel.reader.core.journal.home.frgm;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalBlockHomeFragment_ViewBinding implements Unbinder {
    public JournalBlockHomeFragment target;

    public View failureView;

    public JournalBlockHomeFragment_ViewBinding(final JournalBlockHomeFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent, and castView fails if the view is not of the
        // given class; the quoted text names the member in that error.
        target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.journal_home_switcher, "field 'mAnimator'"), R.id.journal_home_switcher, "field 'mAnimator'", ViewAnimator.class);
        target.mSwipe = Utils.castView(Utils.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipe'"), R.id.swipeToLoadLayout, "field 'mSwipe'", SwipeToLoadLayout.class);
        target.mTangram = Utils.castView(Utils.findRequiredView(source, R.id.swipe_target, "field 'mTangram'"), R.id.swipe_target, "field 'mTangram'", MonitorView.class);
        failureView = Utils.findRequiredView(source, R.id.journal_home_failure, "method 'OnClick'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a burst of
        // taps starts one reload.
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        JournalBlockHomeFragment target = this.target;

        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else
            this.target = null;

        target.mAnimator = null;
        target.mSwipe = null;
        target.mTangram = null;

        // The anonymous listener captures the fragment, so removing it drops the view's hold on
        // the fragment.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
