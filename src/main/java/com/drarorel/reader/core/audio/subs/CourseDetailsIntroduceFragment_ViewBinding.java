/*
 * Binds the CourseDetailsIntroduceFragment's switcher and content views from the source view, and
 * sends clicks on the failure view to the fragment's no-argument OnClick. unbind reverses every
 * step and can run only once per binding.
 */
package com.drarorel.reader.core.audio.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CourseDetailsIntroduceFragment_ViewBinding implements Unbinder {
    public CourseDetailsIntroduceFragment target;


    public View failureView;

    public CourseDetailsIntroduceFragment_ViewBinding(CourseDetailsIntroduceFragment target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws if the id is absent from source, so the fragment layout must
        // contain all three ids bound here.
        view = Utils.findRequiredView(source, R.id.course_details_introduce_switcher, "field 'mSwitcherView'");
        target.mSwitcherView = Utils.castView(view, R.id.course_details_introduce_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.course_details_introduce_content, "field 'mContentView'");
        // castView checks the found view against MonitorView; the field-name string only labels
        // the error if the cast fails.
        target.mContentView = Utils.castView(view, R.id.course_details_introduce_content, "field 'mContentView'", MonitorView.class);
        view = Utils.findRequiredView(source, R.id.course_details_introduce_failure, "method 'OnClick'");
        // The failure view is kept in a field so that unbind can detach its listener after the
        // fragment's fields are cleared.
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CourseDetailsIntroduceFragment target = this.target;
        // Clearing target first makes a second unbind call throw here, instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mSwitcherView = null;
        target.mContentView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
