/*
 * Nothing on ThinkNewBookActivity is assigned. The only state here is the target and the finish
 * view; unbind clears both after detaching the listener, and throws if they were already cleared.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.launcher.ActivityFinisher;

/**
 * Only the finish button is bound. Tapping it closes the activity through ActivityFinisher.finishWithSlideOut; no
 * method on the activity runs.
 */
public class ThinkNewBookActivity_ViewBinding implements Unbinder {
    public ThinkNewBookActivity target;
    public View finishView;

    public ThinkNewBookActivity_ViewBinding(ThinkNewBookActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.think_new_book_finish, "method 'onFinish'");
        // Stored so unbind can remove the listener set next.
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor parameter, not this.target, so the captured activity stays
                // set even after unbind nulls the field.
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
            this.finishView.setOnClickListener(null);
            this.finishView = null;
        }
    }
}
