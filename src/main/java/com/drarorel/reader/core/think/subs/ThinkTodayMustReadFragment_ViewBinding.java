/*
 * Binds the three view fields of ThinkTodayMustReadFragment to its layout and wires two click
 * targets. The failure view restarts loading, and the layout view opens another screen through
 * ActivityLauncher. unbind reverses the field assignments, removes both listeners and may run only
 * once per binding.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.launcher.ActivityLauncher;

public class ThinkTodayMustReadFragment_ViewBinding implements Unbinder {
    public ThinkTodayMustReadFragment target;

    public View failureView;
    public View moreView;

    public ThinkTodayMustReadFragment_ViewBinding(final ThinkTodayMustReadFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or its view is of another type, so a
        // layout without these views fails here rather than later.
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.today_must_read_switch, "field 'mSwitcher'", ViewAnimator.class);
        target.mNumView = Utils.findRequiredViewAsType(source, R.id.today_must_read_num, "field 'mNumView'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.today_must_read_content, "field 'mRecycleView'", MonitorView.class);
        view = Utils.findRequiredView(source, R.id.today_must_read_failure, "method 'reLoad'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Switching to child 0 before the reload lets the callback's later
                // setDisplayedChild(1) or setDisplayedChild(2) replace it.
                if (target.mSwitcher != null) target.mSwitcher.setDisplayedChild(0);
                target.loadMustReadList();
            }
        });
        view = Utils.findRequiredView(source, R.id.today_must_read_layout, "method 'enterMore'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The context is read when the view is clicked, not when it is bound.
                ActivityLauncher.launchZalsaNixMustRead(target.getContext());
            }
        });
    }

    @Override
    public void unbind() {
        ThinkTodayMustReadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mNumView = null;
        target.mRecycleView = null;

        // Both listeners capture the fragment, so clearing them drops those references.
        failureView.setOnClickListener(null);
        failureView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
