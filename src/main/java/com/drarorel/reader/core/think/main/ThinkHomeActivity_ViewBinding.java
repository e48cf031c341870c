/*
 * Wires the finish and genre views of ThinkHomeActivity to its onClick through debounced
 * listeners; no fields of the activity are bound. unbind throws if the bindings were already
 * cleared, and otherwise drops the target and both listeners.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThinkHomeActivity_ViewBinding implements Unbinder {
    public ThinkHomeActivity target;
    public View finishView;
    public View genreView;

    public ThinkHomeActivity_ViewBinding(ThinkHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.think_channel_finish, "method 'onClick'");
        // Kept in a field only so unbind can detach its listener.
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view itself is passed so onClick can dispatch on its id; both buttons share
                // this one method.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.think_channel_genre, "method 'onClick'");
        genreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // There are no activity fields to null here, since the constructor sets none.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.finishView.setOnClickListener(null);
            this.finishView = null;
            this.genreView.setOnClickListener(null);
            this.genreView = null;
        }
    }
}
