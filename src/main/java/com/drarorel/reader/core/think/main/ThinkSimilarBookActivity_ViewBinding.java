/*
 * Binds a ThinkSimilarBookActivity to its layout: it stores the title TextView on the activity and
 * makes the finish view close the activity with a slide-out. unbind clears the title field and the
 * click listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

import app.launcher.ActivityFinisher;

public class ThinkSimilarBookActivity_ViewBinding implements Unbinder {
    public ThinkSimilarBookActivity target;
    public View finishView;

    public ThinkSimilarBookActivity_ViewBinding(ThinkSimilarBookActivity target, View view) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.mNameView = Utils.findRequiredViewAsType(view, R.id.think_book_ranking_name, "field 'mNameView'", TextView.class);
        // Throws if the layout lacks this id. Clicks never reach an activity method and call
        // ActivityFinisher.finishWithSlideOut directly.
        View finish = Utils.findRequiredView(view, R.id.think_book_ranking_finish, "method 'OnClick'");
        finishView = finish;
        finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the captured constructor parameter, not the field, so it would still
                // reach the activity after unbind nulls the field; unbind removes the listener for
                // that reason.
                ActivityFinisher.finishWithSlideOut(target);
            }
        });
    }

    @Override
    public void unbind() {
        ThinkSimilarBookActivity bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            bound.mNameView = null;

            finishView.setOnClickListener(null);
            finishView = null;
        }
    }
}
