/*
 * Connects OrgLiteratureFragment to its inflated layout. The constructor finds the switcher, the
 * list view and the reload button in source, stores the first two in the fragment's fields and
 * sends reload clicks to onClick. unbind() undoes this by clearing the target, both fields and the
 * click listener; calling it a second time throws IllegalStateException.
 */
package com.drarorel.reader.core.organize.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrgLiteratureFragment_ViewBinding implements Unbinder {

    public OrgLiteratureFragment target;
    public View reloadButton;

    /**
     * findRequiredView throws when an ID is absent from source, and castView throws when the view
     * has the wrong type, so the layout must contain all three IDs.
     */
    public OrgLiteratureFragment_ViewBinding(OrgLiteratureFragment target, View source) {
        this.target = target;
        target.mSwitcher = Utils.castView(
                Utils.findRequiredView(source, R.id.org_fragment_switcher,
                        "field 'mSwitcher'"),
                R.id.org_fragment_switcher,
                "field 'mSwitcher'",
                ViewAnimator.class);
        target.mRecycleView = Utils.castView(
                Utils.findRequiredView(source, R.id.org_fragment_content,
                        "field 'mRecycleView'"),
                R.id.org_fragment_content,
                "field 'mRecycleView'",
                MonitorView.class);
        this.reloadButton = Utils.findRequiredView(source,
                R.id.org_fragment_reload,
                "method 'onClick'");
        // Reload clicks go through DebouncingOnClickListener to target.onClick(), the method tagged
        // @OnClick.
        reloadButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable after this.target is set to null, so its
        // fields can still be cleared; the fragment's callbacks rely on these nulls.
        OrgLiteratureFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mSwitcher = null;
            target.mRecycleView = null;
            reloadButton.setOnClickListener(null);
            reloadButton = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
