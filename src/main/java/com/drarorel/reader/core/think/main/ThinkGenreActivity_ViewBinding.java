/*
 * Fills ThinkGenreActivity's switcher and RecyclerView fields from the inflated layout, and sends
 * taps on the back and failure views to its single OnClick method, which tells them apart by view
 * id. unbind clears the fields, detaches both listeners, and throws if called again.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThinkGenreActivity_ViewBinding implements Unbinder {
    public ThinkGenreActivity target;
    public View backView;
    public View failureView;

    public ThinkGenreActivity_ViewBinding(ThinkGenreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type,
        // putting the quoted text in the message.
        target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.think_classify_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.think_classify_content, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.think_classify_back, "method 'OnClick'");
        // Both clickable views are held in fields only so that unbind can remove their listeners.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so OnClick can switch on its id.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.think_classify_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThinkGenreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSwitcherView = null;
            target.mRecyclerView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.failureView.setOnClickListener(null);
            this.failureView = null;
        }
    }
}
