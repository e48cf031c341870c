/*
 * Connects a JournalChannelActivity to its layout. The constructor fills four view fields and
 * routes taps on the finish and sort views to the activity's onClick, which tells them apart by
 * view id. unbind clears the same fields and listeners and can run only once.
 */
package com.drarorel.reader.core.channel.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.slideview.DrawerLayout;

public class JournalChannelActivity_ViewBinding implements Unbinder {
    public JournalChannelActivity target;

    public View finishView, sortView;

    public JournalChannelActivity_ViewBinding(final JournalChannelActivity activity, View source) {
        this.target = activity;

        activity.mNameView = Utils.findRequiredViewAsType(source, R.id.journal_channel_name, "field 'mNameView'", TextView.class);
        activity.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.journal_channel_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        activity.mRightDrawer = Utils.findRequiredViewAsType(source, R.id.journal_channel_right_drawer, "field 'mRightDrawer'", LinearLayout.class);
        // mStatusView is looked up as a plain View, since the activity only changes its layout
        // params.
        activity.mStatusView = Utils.findRequiredView(source, R.id.journal_channel_sort_status, "field 'mStatusView'");

        finishView = Utils.findRequiredView(source, R.id.journal_channel_finish, "method 'onClick'");
        // DebouncingOnClickListener ignores further taps until it resets after the first one, so a
        // quick double tap on sort toggles the drawer only once.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        sortView = Utils.findRequiredView(source, R.id.journal_channel_sort, "method 'onClick'");
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        JournalChannelActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws instead of clearing the fields twice.
        this.target = null;

        activity.mNameView = null;
        activity.mDrawerLayout = null;
        activity.mRightDrawer = null;
        activity.mStatusView = null;

        finishView.setOnClickListener(null);
        finishView = null;

        sortView.setOnClickListener(null);
        sortView = null;
    }
}
