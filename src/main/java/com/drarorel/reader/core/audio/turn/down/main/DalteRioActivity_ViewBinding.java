/*
 * Generated-style binder that finds each required view in the layout, assigns it to the activity's
 * fields and routes the four clickable views to onClick. unbind nulls the fields and detaches the
 * listeners, and can run only once.
 */
package com.drarorel.reader.core.audio.turn.down.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DalteRioActivity's views. Four clickable views all route to target.onClick, which
 * dispatches on view id, so these ids must match its switch cases.
 */
public class DalteRioActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    public DalteRioActivity target;
    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    public View ctrlView;
    public View downView;
    public View backView;
    public View mansView;

    public DalteRioActivity_ViewBinding(DalteRioActivity target, View view) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has the wrong type, so a layout mismatch fails at bind time.
        View anim = Utils.findRequiredView(view, R.id.audio_down_anim, "field 'mAnim'");
        target.mAnim = Utils.castView(anim, R.id.audio_down_anim, "field 'mAnim'", ViewAnimator.class);
        View data = Utils.findRequiredView(view, R.id.audio_down_data, "field 'mMonitor'");
        target.mMonitor = Utils.castView(data, R.id.audio_down_data, "field 'mMonitor'", MonitorView.class);
        View memo = Utils.findRequiredView(view, R.id.audio_down_memo, "field 'mMemo'");
        target.mMemo = Utils.castView(memo, R.id.audio_down_memo, "field 'mMemo'", AppCompatTextView.class);
        View ctrl = Utils.findRequiredView(view, R.id.audio_down_ctrl, "field 'mCtrl' and method 'onClick'");
        target.mCtrl = Utils.castView(ctrl, R.id.audio_down_ctrl, "field 'mCtrl'", AppCompatTextView.class);
        ctrlView = ctrl;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, which keeps one tap from starting duplicate downloads.
        ctrl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View nums = Utils.findRequiredView(view, R.id.audio_down_nums, "field 'mNums'");
        target.mNums = Utils.castView(nums, R.id.audio_down_nums, "field 'mNums'", AppCompatTextView.class);
        View down = Utils.findRequiredView(view, R.id.audio_down_down, "field 'mDown' and method 'onClick'");
        target.mDown = Utils.castView(down, R.id.audio_down_down, "field 'mDown'", AppCompatTextView.class);
        downView = down;
        down.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and mans views have no activity field; they are bound only for the click
        // handler.
        backView = Utils.findRequiredView(view, R.id.audio_down_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        mansView = Utils.findRequiredView(view, R.id.audio_down_mans, "method 'onClick'");
        mansView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DalteRioActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAnim = null;
        target.mMonitor = null;
        target.mMemo = null;
        target.mCtrl = null;
        target.mNums = null;
        target.mDown = null;

        // Removing the listeners drops the views' reference to the activity through the anonymous
        // click handlers.
        ctrlView.setOnClickListener(null);
        ctrlView = null;
        downView.setOnClickListener(null);
        downView = null;
        backView.setOnClickListener(null);
        backView = null;
        mansView.setOnClickListener(null);
        mansView = null;
    }
}
