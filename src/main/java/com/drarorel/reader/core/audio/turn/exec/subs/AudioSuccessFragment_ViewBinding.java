/*
 * ButterKnife binding for AudioSuccessFragment. The constructor finds each required view by id in
 * source and assigns the seven widget fields on the fragment. It sends clicks from ctrl, sure,
 * exec and undo to the fragment's single onClick through debouncing listeners. unbind clears the
 * fields and the listeners, and it throws if called a second time.
 */
package com.drarorel.reader.core.audio.turn.exec.subs;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioSuccessFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public AudioSuccessFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners; execView and undoView exist only
     * here, not as fragment fields.
     */
    public View ctrlView, sureView, execView, undoView;

    public AudioSuccessFragment_ViewBinding(AudioSuccessFragment target, View source) {
        this.target = target;

        // Each lookup fails at construction with IllegalStateException when the id is missing from
        // source, and castView fails when the view is not of the expected class.
        target.mHold = Utils.castView(Utils.findRequiredView(source, R.id.audio_success_hold, "field 'mHold'"), R.id.audio_success_hold, "field 'mHold'", ViewAnimator.class);
        target.mAnim = Utils.castView(Utils.findRequiredView(source, R.id.audio_success_anim, "field 'mAnim'"), R.id.audio_success_anim, "field 'mAnim'", ViewAnimator.class);
        target.mMonitor = Utils.castView(Utils.findRequiredView(source, R.id.audio_success_data, "field 'mMonitor'"), R.id.audio_success_data, "field 'mMonitor'", MonitorView.class);
        // ctrl is both stored on the fragment and wired to onClick, so one lookup serves both
        // uses; sure below works the same way.
        View ctrlView = Utils.findRequiredView(source, R.id.audio_success_ctrl, "field 'mCtrl' and method 'onClick'");
        target.mCtrl = Utils.castView(ctrlView, R.id.audio_success_ctrl, "field 'mCtrl'", AppCompatTextView.class);
        this.ctrlView = ctrlView;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap reaches onClick once.
        ctrlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNums = Utils.castView(Utils.findRequiredView(source, R.id.audio_success_nums, "field 'mNums'"), R.id.audio_success_nums, "field 'mNums'", AppCompatTextView.class);
        target.mMemo = Utils.castView(Utils.findRequiredView(source, R.id.audio_success_memo, "field 'mMemo'"), R.id.audio_success_memo, "field 'mMemo'", AppCompatTextView.class);
        View sureView = Utils.findRequiredView(source, R.id.audio_success_sure, "field 'mSure' and method 'onClick'");
        target.mSure = Utils.castView(sureView, R.id.audio_success_sure, "field 'mSure'", AppCompatTextView.class);
        this.sureView = sureView;
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // exec and undo are only click sources; the fragment tells them apart by the id of the
        // View passed to onClick.
        execView = Utils.findRequiredView(source, R.id.audio_success_exec, "method 'onClick'");
        execView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        undoView = Utils.findRequiredView(source, R.id.audio_success_undo, "method 'onClick'");
        undoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AudioSuccessFragment target = this.target;
        // Copying target into a local first lets the fields be cleared through it after
        // this.target is nulled.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these makes the fragment's null checks on mHold, mAnim and mNums treat the view
        // as gone.
        target.mHold = null;
        target.mAnim = null;
        target.mMonitor = null;
        target.mCtrl = null;
        target.mNums = null;
        target.mMemo = null;
        target.mSure = null;

        // Detaching the listeners drops the anonymous listeners' references to the fragment.
        ctrlView.setOnClickListener(null);
        ctrlView = null;

        sureView.setOnClickListener(null);
        sureView = null;

        execView.setOnClickListener(null);
        execView = null;
        undoView.setOnClickListener(null);
        undoView = null;
    }
}
