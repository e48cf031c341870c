/*
 * Binds the four views of CorpusSubHolderFragment from the inflated source and routes clicks on
 * the failure view to ReLoad; unbind reverses both. Each lookup goes through findRequiredView, so
 * a layout missing one of these ids fails at bind time, with the quoted field or method name in
 * the message. unbind may run only once per binding.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.banner.library.Banner;
import com.lanvarix.cursor.library.CursorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusSubHolderFragment_ViewBinding implements Unbinder {
    public CorpusSubHolderFragment target;

    /**
     * Kept so unbind can clear the click listener it set.
     */
    public View reloadView;

    public CorpusSubHolderFragment_ViewBinding(final CorpusSubHolderFragment target, View source) {
        this.target = target;

        View view;
        // castView fails when the view found under this id is not of the given class, naming the
        // field in its message.
        view = Utils.findRequiredView(source, R.id.corpus_holder_switcher, "field 'mSwitcherView'");
        target.mSwitcherView = Utils.castView(view, R.id.corpus_holder_switcher, "field 'mSwitcherView'", ViewAnimator.class);

        view = Utils.findRequiredView(source, R.id.corpus_holder_banner, "field 'mBanner'");
        target.mBanner = Utils.castView(view, R.id.corpus_holder_banner, "field 'mBanner'", Banner.class);

        view = Utils.findRequiredView(source, R.id.corpus_holder_cursor, "field 'mCursorView'");
        target.mCursorView = Utils.castView(view, R.id.corpus_holder_cursor, "field 'mCursorView'", CursorView.class);

        view = Utils.findRequiredView(source, R.id.corpus_holder_viewpager, "field 'mViewPager'");
        target.mViewPager = Utils.castView(view, R.id.corpus_holder_viewpager, "field 'mViewPager'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.content_corpus_failure, "method 'ReLoad'");
        reloadView = view;
        // Clicks reach ReLoad only through DebouncingOnClickListener.doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ReLoad();
            }
        });
    }

    @Override
    public void unbind() {
        final CorpusSubHolderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.mSwitcherView = null;
        target.mBanner = null;
        target.mCursorView = null;
        target.mViewPager = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
