package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import f.c.b;
import f.c.c_2;

import shared.app.reader.util.activity.ActivityUtils;

/**
 * Binds the title view of ThinkRankingListActivity and a finish button. Only the title is a field
 * on the activity.
 */
public class ThinkRankingListActivity_ViewBinding implements Unbinder {
    public ThinkRankingListActivity target;
    public View finishView;

    public ThinkRankingListActivity_ViewBinding(ThinkRankingListActivity target, View source) {
        this.target = target;

        View view;
        target.mNameView = c_2.c(source, R.id.think_book_ranking_name, "field 'mNameView'", TextView.class);
        view = c_2.b(source, R.id.think_book_ranking_finish, "method 'OnClick'");
        finishView = view;
        // The finish button closes the screen via ActivityUtils.finish; no method on the activity
        // is invoked.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                ActivityUtils.finish(target);
            }
        });
    }

    @Override
    public void unbind() {
        ThinkRankingListActivity target = this.target;
        // Unbinding twice throws. mNameView is cleared only on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameView = null;
            this.finishView.setOnClickListener(null);
            this.finishView = null;
        }
    }
}
