/*
 * Binds the program fragment's switcher, list and play label to the layout, and sends taps on the
 * play, download and failure views to the fragment's OnClick(View). Each lookup fails if the
 * layout lacks the id. The three click views are kept so unbind can detach their listeners; unbind
 * also nulls the fragment's bound fields and throws if run twice.
 */
package com.drarorel.reader.core.audio.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioBookDetailProgramFragment_ViewBinding implements Unbinder {
    public AudioBookDetailProgramFragment target;

    /**
     * Same view as target.mStateView: the play label is both a bound field and a click target.
     */
    public View playView;
    public View downloadView;
    public View failureView;

    @UiThread
    public AudioBookDetailProgramFragment_ViewBinding(final AudioBookDetailProgramFragment target, View source) {
        this.target = target;

        View view;
        target.mSwitcherView = Utils.castView(view = Utils.findRequiredView(source,
                R.id.audio_book_program_switcher, "field 'mSwitcherView'"),
                R.id.audio_book_program_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(view = Utils.findRequiredView(source,
                R.id.audio_book_program_content, "field 'mRecycleView'"),
                R.id.audio_book_program_content, "field 'mRecycleView'", MonitorView.class);
        target.mStateView = Utils.castView(view = Utils.findRequiredView(source,
                R.id.audio_book_program_play, "field 'mStateView' and method 'OnClick'"),
                R.id.audio_book_program_play, "field 'mStateView'", TextView.class);
        // view still holds the play label from the lookup above, so this keeps it for unbind.
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view so OnClick can switch on its id.
                target.OnClick(v);
            }
        });
        // view is reused for each remaining click target.
        downloadView = view = Utils.findRequiredView(source,
                R.id.audio_book_program_download, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        failureView = view = Utils.findRequiredView(source,
                R.id.audio_book_program_failure, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioBookDetailProgramFragment target = this.target;
        // target is cleared on the first call, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcherView = null;
        target.mRecycleView = null;
        target.mStateView = null;

        // Each listener is detached before its reference is dropped.
        playView.setOnClickListener(null);
        playView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
