/*
 * ButterKnife binding for AudioProcessFragment. The constructor looks up each view by id in
 * source, fills the four widget fields on the fragment and routes clicks from delete, pause and
 * resume to the fragment's single onClick. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.drarorel.reader.core.audio.turn.exec.subs;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioProcessFragment_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    public AudioProcessFragment target;

    /**
     * Kept so unbind can detach the listener.
     */
    public View deleteView;

    /**
     * Pause and resume have no fragment field, so these references are the only way unbind can
     * reach them.
     */
    public View pauseView, resumeView;

    public AudioProcessFragment_ViewBinding(AudioProcessFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is missing from the layout,
        // and castView throws when the view has another type, so binding fails at creation rather
        // than later.
        target.mHold = Utils.castView(Utils.findRequiredView(source, R.id.audio_process_hold, "field 'mHold'"), R.id.audio_process_hold, "field 'mHold'", ViewAnimator.class);
        target.mAnim = Utils.castView(Utils.findRequiredView(source, R.id.audio_process_anim, "field 'mAnim'"), R.id.audio_process_anim, "field 'mAnim'", ViewAnimator.class);
        View deleteView = Utils.findRequiredView(source, R.id.audio_process_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = Utils.castView(deleteView, R.id.audio_process_delete, "field 'mDelete'", AppCompatTextView.class);
        this.deleteView = deleteView;
        // Clicks pass through DebouncingOnClickListener before reaching onClick.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMonitor = Utils.castView(Utils.findRequiredView(source, R.id.audio_process_data, "field 'mMonitor'"), R.id.audio_process_data, "field 'mMonitor'", RecyclerView.class);

        // Pause and resume only need a click listener, so they are looked up by id without being
        // stored on the fragment.
        pauseView = Utils.findRequiredView(source, R.id.audio_process_pause, "method 'onClick'");
        pauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        resumeView = Utils.findRequiredView(source, R.id.audio_process_resume, "method 'onClick'");
        resumeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AudioProcessFragment target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHold = null;
        target.mAnim = null;
        target.mDelete = null;
        target.mMonitor = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, so the
        // views no longer keep it reachable.
        deleteView.setOnClickListener(null);
        deleteView = null;

        pauseView.setOnClickListener(null);
        pauseView = null;

        resumeView.setOnClickListener(null);
        resumeView = null;
    }
}
