/*
 * Binds ZalsaNixHomeActivity's finish and genre buttons to its onClick(View) through debounced
 * listeners. No activity fields are assigned, since the activity declares no bound views. unbind()
 * removes both listeners and throws if it is called a second time.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixHomeActivity_ViewBinding implements Unbinder {
    /**
     * Serves only as the already-unbound marker. unbind() touches no activity fields.
     */
    public ZalsaNixHomeActivity target;
    public View finishView;
    public View genreView;

    public ZalsaNixHomeActivity_ViewBinding(final ZalsaNixHomeActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.think_channel_finish, "method 'onClick'");
        finishView = view;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick switches on v's id, so the finish and genre buttons share one handler.
                target.onClick(v);
            }
        });
        // The local variable is reused for the second lookup. Each listener works from its own
        // stored view field.
        view = Utils.findRequiredView(source, R.id.think_channel_genre, "method 'onClick'");
        genreView = view;
        genreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        finishView.setOnClickListener(null);
        finishView = null;
        genreView.setOnClickListener(null);
        genreView = null;
    }
}
