/*
 * Binds the switcher and list fields of CorpusFocusAuthorActivity and attaches click handlers to
 * its reload and back views. The reload handler moves the switcher to child 0 and calls
 * loadFollowList again. The back handler finishes the activity. unbind clears the fields and
 * listeners, and throws if called twice.
 */
package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class CorpusFocusAuthorActivity_ViewBinding implements Unbinder {
    public CorpusFocusAuthorActivity target;
    public View reloadView;
    public View backView;

    public CorpusFocusAuthorActivity_ViewBinding(CorpusFocusAuthorActivity target, View source) {
        this.target = target;

        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.va_switcher_corpus_focus_author, "field 'mSwitcher'", ViewAnimator.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_corpus_focus_author, "field 'mListView'", ListView.class);
        View viewSource = Utils.findRequiredView(source, R.id.ll_failure_corpus_focus_author, "method 'onReloadAction'");
        reloadView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                CorpusFocusAuthorActivity activity = target;
                if (activity.mSwitcher != null) {
                    activity.mSwitcher.setDisplayedChild(0);
                }
                // page is not changed here, so a retry requests the same page as the last call.
                activity.loadFollowList();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.iv_back_corpus_focus_author, "method 'onBackAction'");
        backView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls finish directly, unlike the back actions of the other two activities,
                // which use finishWithSlideOut.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusFocusAuthorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mListView = null;

        // Removing the listeners stops the views from calling into the activity after unbind; the
        // views themselves are then released.
        reloadView.setOnClickListener(null);
        reloadView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
