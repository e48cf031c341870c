/*
 * Attaches CorpusAuthorDetailActivity's five view fields and its OnClick handler to the inflated
 * layout. The constructor resolves each id against the source view, assigns the activity's fields,
 * and gives the share, back, more and failure views debouncing listeners that forward to OnClick.
 * The share icon is both a field and a click target, so it is looked up once and then cast. unbind
 * nulls the fields, removes the four listeners and throws on a second call.
 */
package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CorpusAuthorDetailActivity_ViewBinding implements Unbinder {

    public CorpusAuthorDetailActivity target;

    public View shareIconView;
    public View backView;
    public View moreView;
    public View failureView;

    public CorpusAuthorDetailActivity_ViewBinding(final CorpusAuthorDetailActivity target, View source) {
        this.target = target;

        target.mCorpusAuthorName = Utils.findRequiredViewAsType
                (source, R.id.corpus_author_name, "field 'mCorpusAuthorName'", TextView.class);
        target.mTitleBarlayout = Utils.findRequiredViewAsType
                (source, R.id.corpus_author_title_bar, "field 'mTitleBarlayout'", ConstraintLayout.class);
        target.mSwitcher = Utils.findRequiredViewAsType
                (source, R.id.corpus_author_detail_switcher, "field 'mSwitcher'", ViewAnimator.class);

        // The description names both uses, so an error for a missing view points at the field and
        // at the method.
        shareIconView = Utils.findRequiredView
                (source, R.id.corpus_author_share_icon, "field 'mShareIcon' and method 'OnClick'");
        // castView checks that the view already found is an ImageView; the same object serves as
        // field and click source.
        target.mShareIcon = Utils.castView(shareIconView,
                R.id.corpus_author_share_icon, "field 'mShareIcon'", ImageView.class);
        shareIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // The raw MonitorView class is matched, so the generic parameters of mRecycleView are not
        // checked here.
        target.mRecycleView = Utils.findRequiredViewAsType
                (source, R.id.corpus_author_detail_content, "field 'mRecycleView'", MonitorView.class);

        backView = Utils.findRequiredView(source, R.id.corpus_author_back, "method 'OnClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        moreView = Utils.findRequiredView(source, R.id.corpus_author_more, "method 'OnClick'");
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        failureView = Utils.findRequiredView(source, R.id.corpus_author_detail_failure, "method 'OnClick'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the method mark the binding
        // cleared and still clear the activity's views.
        CorpusAuthorDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCorpusAuthorName = null;
        target.mTitleBarlayout = null;
        target.mSwitcher = null;
        target.mShareIcon = null;
        target.mRecycleView = null;

        // The anonymous listeners hold target, so removing them stops the views from keeping the
        // activity reachable.
        shareIconView.setOnClickListener(null);
        shareIconView = null;

        backView.setOnClickListener(null);
        backView = null;

        moreView.setOnClickListener(null);
        moreView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
