/*
 * Ties CorpusActivity's four view fields and its onClick handler to the layout. The constructor
 * resolves each id on the source view and assigns the field, then gives the finish, sort and
 * search views debouncing listeners that call onClick with the tapped view. unbind clears the
 * fields, detaches the three listeners and drops its own references; a second call throws.
 */
package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.slideview.DrawerLayout;

public class CorpusActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses the null value to detect a repeated
     * call.
     */
    public CorpusActivity target;

    public View finishView;
    public View sortView;
    public View searchView;

    public CorpusActivity_ViewBinding(final CorpusActivity target, View source) {
        this.target = target;

        target.mRightDrawer = Utils.findRequiredViewAsType
                (source, R.id.corpus_right_drawer, "field 'mRightDrawer'", LinearLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType
                (source, R.id.corpus_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        // mStatusView is declared as a plain View, so no type check is needed for it.
        target.mStatusView = Utils.findRequiredView
                (source, R.id.corpus_sort_status, "field 'mStatusView'");
        target.mNameView = Utils.findRequiredViewAsType
                (source, R.id.corpus_name, "field 'mNameView'", TextView.class);

        finishView = Utils.findRequiredView(source, R.id.corpus_finish, "method 'onClick'");
        // Debouncing lets taps that arrive together reach onClick once, so a double tap cannot,
        // for example, start two search activities.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        sortView = Utils.findRequiredView(source, R.id.corpus_sort, "method 'onClick'");
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        searchView = Utils.findRequiredView(source, R.id.corpus_search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity stops holding views after unbind.
        target.mRightDrawer = null;
        target.mDrawerLayout = null;
        target.mStatusView = null;
        target.mNameView = null;

        // Each listener holds target, so it is removed before the reference is dropped.
        finishView.setOnClickListener(null);
        finishView = null;

        sortView.setOnClickListener(null);
        sortView = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }

}
