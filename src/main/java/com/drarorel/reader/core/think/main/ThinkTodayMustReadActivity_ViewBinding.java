/*
 * Binds only the finish view of a ThinkTodayMustReadActivity, so that a debounced click closes the
 * activity with a slide-out; no fields on the activity are set. unbind clears that listener and
 * throws IllegalStateException if the binding was already cleared.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

import app.launcher.ActivityFinisher;

public class ThinkTodayMustReadActivity_ViewBinding implements Unbinder {
    public ThinkTodayMustReadActivity target;
    public View finishView;

    public ThinkTodayMustReadActivity_ViewBinding(ThinkTodayMustReadActivity target, View view) {
        this.target = target;
        View finish = Utils.findRequiredView(view, R.id.think_today_must_read_finish, "method 'onCLick'");
        finishView = finish;
        finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityFinisher.finishWithSlideOut(target);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Removing the listener drops the click callback, which holds its own reference to the
            // activity.
            finishView.setOnClickListener(null);
            finishView = null;
        }
    }
}
