/*
 * Binds the ranking activity's title TextView and gives its finish view a debounced listener.
 * unbind clears the title field and the listener, and throws on a second call.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.launcher.ActivityFinisher;

public class ThinkRankingListActivity_ViewBinding implements Unbinder {
    public ThinkRankingListActivity target;
    public View finishView;

    public ThinkRankingListActivity_ViewBinding(ThinkRankingListActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted text if the id is missing or the view is not a TextView.
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.think_book_ranking_name, "field 'mNameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.think_book_ranking_finish, "method 'OnClick'");
        finishView = view;
        // The finish button closes the screen via ActivityFinisher.finishWithSlideOut; no method on the activity
        // is invoked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityFinisher.finishWithSlideOut(target);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's field be cleared after this.target is nulled.
        ThinkRankingListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameView = null;
            // The listener holds the activity, so removing it keeps the view from reaching the
            // activity after unbind.
            this.finishView.setOnClickListener(null);
            this.finishView = null;
        }
    }
}
