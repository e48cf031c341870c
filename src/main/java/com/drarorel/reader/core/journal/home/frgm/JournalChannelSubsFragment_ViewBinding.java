/*
 * Binds the subscription list fragment's switcher and list view, routing row taps to onItemClick
 * and failure-view clicks to reLoad. unbind nulls the fragment's fields, detaches both listeners
 * and throws if the binding was already cleared.
 */
package com.drarorel.reader.core.journal.home.frgm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalChannelSubsFragment_ViewBinding implements Unbinder {
    public JournalChannelSubsFragment target;
    public View contentView;

    public View failureView;

    public JournalChannelSubsFragment_ViewBinding(final JournalChannelSubsFragment target, View source) {
        this.target = target;

        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.channel_magazine_subs_switcher, "field 'mSwitcher'"), R.id.channel_magazine_subs_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // One lookup feeds both the field and the row-click binding, and the view is kept in
        // contentView for unbind.
        View view = Utils.findRequiredView(source, R.id.channel_magazine_subs_content, "field 'mContentView' and method 'onItemClick'");
        target.mContentView = Utils.castView(view, R.id.channel_magazine_subs_content, "field 'mContentView'", ListView.class);
        contentView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> param, View param1, int position, long param3) {
                // Only the position goes on; the fragment resolves the row itself through
                // getItemAtPosition, which allows for footers.
                target.onItemClick(position);
            }
        });
        failureView = Utils.findRequiredView(source, R.id.channel_magazine_subs_failure, "method 'reLoad'");
        // Quick repeated taps on the failure view are collapsed into a single reLoad.
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        JournalChannelSubsFragment target = this.target;

        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else
            this.target = null;

        target.mSwitcher = null;
        target.mContentView = null;

        ((AdapterView<?>) contentView).setOnItemClickListener(null);
        // Dropped only after its row listener was removed, so the list no longer reaches the
        // fragment.
        contentView = null;

        failureView.setOnClickListener(null);
        // Released once its click listener, which captures the fragment, is gone.
        failureView = null;
    }
}
