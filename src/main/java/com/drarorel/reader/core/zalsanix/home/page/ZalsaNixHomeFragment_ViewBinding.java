/*
 * Attaches ZalsaNixHomeFragment to its view tree. The constructor assigns the animator, the swipe
 * layout and the grid by id and wires the failure view to the fragment's no-argument onClick;
 * unbind reverses all of it. Every lookup is required, so a layout missing any of these ids fails
 * as soon as binding runs.
 */
package com.drarorel.reader.core.zalsanix.home.page;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

public class ZalsaNixHomeFragment_ViewBinding implements Unbinder {
    public ZalsaNixHomeFragment target;

    public View failureView;

    @UiThread
    public ZalsaNixHomeFragment_ViewBinding(final ZalsaNixHomeFragment target, View source) {
        this.target = target;

        target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.zalsanix_home_switcher, "field 'mAnimator'"), R.id.zalsanix_home_switcher, "field 'mAnimator'", ViewAnimator.class);
        target.mSwipe = Utils.castView(Utils.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipe'"), R.id.swipeToLoadLayout, "field 'mSwipe'", SwipeToLoadLayout.class);
        // The cast is to the raw MonitorView type; its type arguments are not checked at run time.
        target.mMonitor = Utils.castView(Utils.findRequiredView(source, R.id.swipe_target, "field 'mMonitor'"), R.id.swipe_target, "field 'mMonitor'", MonitorView.class);

        View tmp;
        tmp = Utils.findRequiredView(source, R.id.zalsanix_home_failure, "method 'onClick'");
        failureView = tmp;
        // Debouncing drops quick repeat taps, so one burst of taps starts one retry.
        tmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZalsaNixHomeFragment target = this.target;
        // Throws if unbind already ran, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment's null checks on mAnimator and mSwipe skip view
        // work after unbinding.
        target.mAnimator = null;
        target.mSwipe = null;
        target.mMonitor = null;

        // Remove the listener so the failure view no longer references the fragment.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
