/*
 * Binds the title, switcher and list of LikeJournalActivity to the layout. List item taps go to
 * onItemClick, and the finish and failure views go to onClick. The list view is looked up once and
 * serves both as the mContentView field and as the source of item clicks. unbind nulls the three
 * fields, detaches every listener, and throws if it is called twice.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LikeJournalActivity_ViewBinding implements Unbinder {
    public LikeJournalActivity target;
    public View contentView;
    public View finishView;
    public View failureView;

    public LikeJournalActivity_ViewBinding(final LikeJournalActivity target, View view) {
        this.target = target;

        target.mTitleView = Utils.castView(Utils.findRequiredView(view, R.id.like_journal_title, "field 'mTitleView'"), R.id.like_journal_title, "field 'mTitleView'", TextView.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.like_journal_switcher, "field 'mSwitcher'"), R.id.like_journal_switcher, "field 'mSwitcher'", ViewAnimator.class);

        // One lookup serves both the field and the handler, so the description names both for the
        // error thrown when the id is missing.
        View contentView = Utils.findRequiredView(view, R.id.like_journal_content, "field 'mContentView' and method 'onItemClick'");
        target.mContentView = Utils.castView(contentView, R.id.like_journal_content, "field 'mContentView'", ListView.class);
        this.contentView = contentView;
        ((AdapterView<?>) contentView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only position is forwarded, and the activity reads the row back with
                // getItemAtPosition.
                target.onItemClick(position);
            }
        });

        // Unlike item clicks, these two go through DebouncingOnClickListener and share onClick,
        // which tells them apart by id.
        View finishView = Utils.findRequiredView(view, R.id.like_journal_finish, "method 'onClick'");
        this.finishView = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View failureView = Utils.findRequiredView(view, R.id.like_journal_failure, "method 'onClick'");
        this.failureView = failureView;
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is nulled first, so a second unbind call throws.
        LikeJournalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled first. Each listener is then cleared through this object's own
        // references, which still point at the views.
        target.mTitleView = null;
        target.mSwitcher = null;
        target.mContentView = null;

        ((AdapterView<?>) this.contentView).setOnItemClickListener(null);
        this.contentView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
        this.failureView.setOnClickListener(null);
        this.failureView = null;
    }
}
