/*
 * Binds a list fragment's switcher and list views, and routes taps on its failure view to
 * onReload. The constructor fills the fragment's fields, and each lookup fails if the layout lacks
 * the id. unbind clears them, detaches the listener and throws if called a second time.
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

public class AudioBookListFragment_ViewBinding implements Unbinder {
    public AudioBookListFragment target;

    /**
     * Kept only so unbind can remove the listener.
     */
    public View failureView;

    @UiThread
    public AudioBookListFragment_ViewBinding(final AudioBookListFragment target, View source) {
        this.target = target;

        View view;
        target.mSwitcher = Utils.castView(view = Utils.findRequiredView(source,
                R.id.audio_book_list_switcher, "field 'mSwitcher'"),
                R.id.audio_book_list_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(view = Utils.findRequiredView(source,
                R.id.audio_book_list_content, "field 'mRecycleView'"),
                R.id.audio_book_list_content, "field 'mRecycleView'", MonitorView.class);
        failureView = view = Utils.findRequiredView(source,
                R.id.audio_book_list_failure, "method 'onReload'");
        // ButterKnife's debouncing listener; doClick forwards to onReload, which takes no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioBookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mRecycleView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
