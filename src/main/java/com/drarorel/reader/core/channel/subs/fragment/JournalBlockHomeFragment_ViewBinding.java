/*
 * Binds the block home fragment's two views from the inflated layout and clears them on unbind.
 * ButterKnife's findRequiredViewAsType throws if an id is absent or the view has another type.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class JournalBlockHomeFragment_ViewBinding implements Unbinder {
    public JournalBlockHomeFragment target;

    public JournalBlockHomeFragment_ViewBinding(JournalBlockHomeFragment target, View source) {
        this.target = target;

        target.mAnimator = Utils.findRequiredViewAsType(source, R.id.journal_home_switcher, "field 'mAnimator'", ViewAnimator.class);
        target.mTangram = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mTangram'", MonitorView.class);
    }

    @Override
    public void unbind() {
        JournalBlockHomeFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnimator = null;
        target.mTangram = null;
    }
}
