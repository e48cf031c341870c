/*
 * Binds the tab layout and pager to AudioExecActivity's fields and sends clicks on the back view
 * to its no-argument onClick. unbind clears those fields and the listener, and can run only once.
 */
package com.drarorel.reader.core.audio.turn.exec.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioExecActivity_ViewBinding implements Unbinder {
    public AudioExecActivity target;
    public View backView;

    public AudioExecActivity_ViewBinding(AudioExecActivity target, View view) {
        this.target = target;
        View tabs = Utils.findRequiredView(view, R.id.audio_exec_tabs, "field 'mTabs'");
        target.mTabs = Utils.castView(tabs, R.id.audio_exec_tabs, "field 'mTabs'", TabLayout.class);
        View page = Utils.findRequiredView(view, R.id.audio_exec_page, "field 'mPage'");
        target.mPage = Utils.castView(page, R.id.audio_exec_page, "field 'mPage'", ViewPager2.class);
        // The back view is bound only for its click listener and has no field in the activity.
        backView = Utils.findRequiredView(view, R.id.audio_exec_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AudioExecActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabs = null;
        target.mPage = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
