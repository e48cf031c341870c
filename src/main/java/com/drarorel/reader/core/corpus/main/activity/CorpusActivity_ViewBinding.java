/*
 * Wires CorpusActivity's views in Butter Knife's generated-binding style. The constructor looks up
 * each required view in the given root, casts it into the activity's field and attaches debounced
 * click listeners that all forward to onClick. The three clickable views are kept in fields so
 * unbind can detach their listeners later. unbind clears the target and every bound field; calling
 * it twice throws IllegalStateException.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.slideview.DrawerLayout;

public class CorpusActivity_ViewBinding implements Unbinder {

    public CorpusActivity target;
    public View finishView;
    public View sortView;
    public View searchView;

    public CorpusActivity_ViewBinding(final CorpusActivity target, View view) {
        this.target = target;

        View view2;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not the expected type, naming the field in the message.
        target.mRightDrawer = Utils.castView(Utils.findRequiredView(view, R.id.corpus_right_drawer, "field 'mRightDrawer'"), R.id.corpus_right_drawer, "field 'mRightDrawer'", LinearLayout.class);
        target.mDrawerLayout = Utils.castView(Utils.findRequiredView(view, R.id.corpus_drawer_layout, "field 'mDrawerLayout'"), R.id.corpus_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mStatusView = Utils.findRequiredView(view, R.id.corpus_sort_status, "field 'mStatusView'");
        target.mNameView = Utils.castView(Utils.findRequiredView(view, R.id.corpus_name, "field 'mNameView'"), R.id.corpus_name, "field 'mNameView'", TextView.class);
        // Finish, sort and search share one handler, which gets the clicked view so it can switch
        // on its id; DebouncingOnClickListener drops a click arriving too soon after a previous
        // one.
        view2 = Utils.findRequiredView(view, R.id.corpus_finish, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        this.finishView = view2;
        view2 = Utils.findRequiredView(view, R.id.corpus_sort, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        this.sortView = view2;
        view2 = Utils.findRequiredView(view, R.id.corpus_search, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        this.searchView = view2;
    }

    @Override
    public void unbind() {
        CorpusActivity target = this.target;
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the views so any later call hits the check above.
        this.target = null;

        target.mRightDrawer = null;
        target.mDrawerLayout = null;
        target.mStatusView = null;
        target.mNameView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        this.finishView.setOnClickListener(null);
        this.finishView = null;
        this.sortView.setOnClickListener(null);
        this.sortView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
