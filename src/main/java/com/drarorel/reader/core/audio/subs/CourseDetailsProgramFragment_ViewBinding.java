/*
 * Binds CourseDetailsProgramFragment's switcher, list and play-state label. Clicks on the play,
 * download and failure views all go to one OnClick(View), which tells them apart by view id. Each
 * clickable view is kept in its own field so that unbind can detach its listener, and unbind
 * throws if it is called twice.
 */
package com.drarorel.reader.core.audio.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CourseDetailsProgramFragment_ViewBinding implements Unbinder {
    public CourseDetailsProgramFragment target;


    public View playView;

    public View downloadView;

    public View failureView;

    public CourseDetailsProgramFragment_ViewBinding(CourseDetailsProgramFragment target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws if any of the five ids is missing from the layout.
        view = Utils.findRequiredView(source, R.id.course_details_program_switcher, "field 'mSwitcherView'");
        target.mSwitcherView = Utils.castView(view, R.id.course_details_program_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.course_details_program_content, "field 'mRecycleView'");
        target.mRecycleView = Utils.castView(view, R.id.course_details_program_content, "field 'mRecycleView'", MonitorView.class);
        // The play view is both a field and a click source, so it is cast to TextView and also
        // given a listener; OnClick reads mStateView's text to choose between play and pause.
        view = Utils.findRequiredView(source, R.id.course_details_program_play, "field 'mStateView' and method 'OnClick'");
        target.mStateView = Utils.castView(view, R.id.course_details_program_play, "field 'mStateView'", TextView.class);
        playView = view;
        // The debouncing listener suppresses rapid repeated clicks; for the play view, OnClick
        // adds its own 600 ms guard on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The download and failure views only need a listener, so they are never cast or stored on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.course_details_program_download, "method 'OnClick'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_program_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CourseDetailsProgramFragment target = this.target;
        // Clearing target first makes a second unbind call throw here, instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mSwitcherView = null;
        target.mRecycleView = null;
        target.mStateView = null;

        // Listeners are removed only after the fragment's fields are nulled; the local copy of
        // target keeps the fragment reachable for that step.
        playView.setOnClickListener(null);
        playView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
