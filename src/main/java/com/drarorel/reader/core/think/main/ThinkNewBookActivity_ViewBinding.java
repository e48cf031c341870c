package com.drarorel.reader.core.think.main;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import f.c.b;
import f.c.c_2;

import shared.app.reader.util.activity.ActivityUtils;

/**
 * Only the finish button is bound. Tapping it closes the activity through ActivityUtils.finish; no
 * method on the activity runs.
 */
public class ThinkNewBookActivity_ViewBinding implements Unbinder {
    public ThinkNewBookActivity target;
    public View finishView;

    public ThinkNewBookActivity_ViewBinding(ThinkNewBookActivity target, View source) {
        this.target = target;

        View view;
        view = c_2.b(source, R.id.think_new_book_finish, "method 'onFinish'");
        finishView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                ActivityUtils.finish(target);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.finishView.setOnClickListener(null);
            this.finishView = null;
        }
    }
}
