/*
 * Binds the introduction fragment's switcher and list to the inflated layout, and routes taps on
 * the failure view to the fragment's OnClick. The constructor fills the target's fields, and each
 * lookup fails if the layout lacks the id. unbind undoes all of this and may be called only once.
 */
package com.drarorel.reader.core.audio.subs;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioBookDetailIntroduceFragment_ViewBinding implements Unbinder {
    public AudioBookDetailIntroduceFragment target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    public View failureView;

    @UiThread
    public AudioBookDetailIntroduceFragment_ViewBinding(final AudioBookDetailIntroduceFragment target, View source) {
        this.target = target;

        View view;
        target.mSwitcherView = Utils.castView(view = Utils.findRequiredView(source,
                R.id.audio_book_introduce_switcher, "field 'mSwitcherView'"),
                R.id.audio_book_introduce_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mContentView = Utils.castView(view = Utils.findRequiredView(source,
                R.id.audio_book_introduce_content, "field 'mContentView'"),
                R.id.audio_book_introduce_content, "field 'mContentView'", MonitorView.class);
        failureView = view = Utils.findRequiredView(source,
                R.id.audio_book_introduce_failure, "method 'OnClick'");
        // ButterKnife's debouncing listener; doClick forwards each accepted tap to the fragment's
        // no-argument OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioBookDetailIntroduceFragment target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcherView = null;
        target.mContentView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
