/*
 * Connects JournalHomeActivity to its layout. The constructor looks up each required view in
 * source, casts it where needed and stores it in the activity's fields. It then gives the finish
 * and sort views debounced click listeners that both forward to target.onClick. unbind undoes all
 * of this, and a second call throws because target is already null.
 */
package com.drarorel.reader.core.journal.home.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalHomeActivity_ViewBinding implements Unbinder {
    public JournalHomeActivity target;
    public View finishView;
    public View sortView;

    public JournalHomeActivity_ViewBinding(final JournalHomeActivity target, View source) {
        this.target = target;
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.journal_channel_name, "field 'mNameView'"),
                R.id.journal_channel_name, "field 'mNameView'", TextView.class);
        target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.journal_channel_drawer_layout, "field 'mDrawerLayout'"),
                R.id.journal_channel_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mRightDrawer = Utils.castView(Utils.findRequiredView(source, R.id.journal_channel_right_drawer, "field 'mRightDrawer'"),
                R.id.journal_channel_right_drawer, "field 'mRightDrawer'", LinearLayout.class);
        // Stored as a plain View, so this lookup needs no cast.
        target.mStatusView = Utils.findRequiredView(source, R.id.journal_channel_sort_status, "field 'mStatusView'");
        View view;
        // finishView and sortView are kept so that unbind can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.journal_channel_finish, "method 'onClick'");
        finishView = view;
        // The debounced listener drops repeat clicks that arrive too soon after one already being
        // handled, so a double tap cannot toggle the drawer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_channel_sort, "method 'onClick'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        JournalHomeActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mNameView = null;
        target.mDrawerLayout = null;
        target.mRightDrawer = null;
        target.mStatusView = null;
        // Removing the listeners drops the anonymous classes that still hold the activity.
        finishView.setOnClickListener(null);
        finishView = null;
        sortView.setOnClickListener(null);
        sortView = null;
    }
}
