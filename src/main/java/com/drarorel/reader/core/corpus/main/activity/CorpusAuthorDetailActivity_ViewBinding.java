/*
 * Binds CorpusAuthorDetailActivity's views in Butter Knife's generated-binding style: each
 * required view is found by id in the root, cast to its field's type and stored on the activity.
 * Back, share and more are both fields and click sources, while the failure view only takes
 * clicks. All four forward to the single OnClick handler through debounced listeners. The binder
 * keeps those four views so unbind can detach their listeners after nulling the activity's fields;
 * a second unbind throws IllegalStateException because target is already null.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CorpusAuthorDetailActivity_ViewBinding implements Unbinder {

    /**
     * target is the bound activity until unbind; the four View fields are the click sources whose
     * listeners unbind must remove.
     */
    public CorpusAuthorDetailActivity target;
    public View backView;
    public View shareView;
    public View moreView;
    public View failureView;

    public CorpusAuthorDetailActivity_ViewBinding(final CorpusAuthorDetailActivity target, View view) {
        this.target = target;

        View view2;
        // One lookup serves both the field and the click listener, and the description names both,
        // so a missing view reports what it was needed for.
        view2 = Utils.findRequiredView(view, R.id.corpus_author_back, "field 'mBackView' and method 'OnClick'");
        target.mBackView = Utils.castView(view2, R.id.corpus_author_back, "field 'mBackView'", AppCompatImageView.class);
        this.backView = view2;
        // The clicked view is passed on so OnClick can switch on its id; the debouncing base class
        // ignores a click that follows another too quickly.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.corpus_author_share_icon, "field 'mShareView' and method 'OnClick'");
        target.mShareView = Utils.castView(view2, R.id.corpus_author_share_icon, "field 'mShareView'", AppCompatImageView.class);
        this.shareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.corpus_author_more, "field 'mMoreView' and method 'OnClick'");
        target.mMoreView = Utils.castView(view2, R.id.corpus_author_more, "field 'mMoreView'", AppCompatTextView.class);
        this.moreView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        // Display-only views, bound to fields with no listener; castView checks MonitorView only
        // as a raw class, so its generic arguments are not checked.
        target.mCorpusAuthorName = Utils.castView(Utils.findRequiredView(view, R.id.corpus_author_name, "field 'mCorpusAuthorName'"), R.id.corpus_author_name, "field 'mCorpusAuthorName'", TextView.class);
        target.mTitleBarlayout = Utils.castView(Utils.findRequiredView(view, R.id.corpus_author_title_bar, "field 'mTitleBarlayout'"), R.id.corpus_author_title_bar, "field 'mTitleBarlayout'", ConstraintLayout.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.corpus_author_detail_switcher, "field 'mSwitcher'"), R.id.corpus_author_detail_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(Utils.findRequiredView(view, R.id.corpus_author_detail_content, "field 'mRecycleView'"), R.id.corpus_author_detail_content, "field 'mRecycleView'", MonitorView.class);

        // The failure view has no field on the activity; only this binder holds it, so unbind can
        // still clear its listener.
        view2 = Utils.findRequiredView(view, R.id.corpus_author_detail_failure, "method 'OnClick'");
        this.failureView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusAuthorDetailActivity target = this.target;
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that any later call is refused by the check above.
        this.target = null;

        // After this the activity's view fields are null; its network callbacks check mSwitcher,
        // mRecycleView and mTitleBarlayout for null before using them.
        target.mBackView = null;
        target.mShareView = null;
        target.mMoreView = null;
        target.mCorpusAuthorName = null;
        target.mTitleBarlayout = null;
        target.mSwitcher = null;
        target.mRecycleView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.failureView.setOnClickListener(null);
        this.failureView = null;
    }

}
