/*
 * Binds CorpusHotAuthorActivity to its views. The constructor finds the right drawer, the drawer
 * layout and the status spacer by id and assigns them to the activity. It then routes clicks on
 * the back and sort buttons to the same onClick method, which tells them apart by view id. unbind
 * clears those fields and listeners and may run only once.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusHotAuthorActivity_ViewBinding implements Unbinder {
    public CorpusHotAuthorActivity target;

    public View backView;
    /**
     * Both click views are held so that unbind can detach their listeners.
     */
    public View sortView;

    public CorpusHotAuthorActivity_ViewBinding(final CorpusHotAuthorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not of the given class. A layout mismatch therefore fails here rather than
        // later.
        target.mRightDrawer = Utils.castView(Utils.findRequiredView(source, R.id.corpus_right_drawer, "field 'mRightDrawer'"), R.id.corpus_right_drawer, "field 'mRightDrawer'", LinearLayout.class);
        target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.corpus_drawer_layout, "field 'mDrawerLayout'"), R.id.corpus_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mStatusView = Utils.findRequiredView(source, R.id.corpus_sort_status, "field 'mStatusView'");
        view = Utils.findRequiredView(source, R.id.corpus_hot_author_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.corpus_hot_author_sort, "method 'onClick'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusHotAuthorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRightDrawer = null;
        target.mDrawerLayout = null;
        target.mStatusView = null;

        backView.setOnClickListener(null);
        backView = null;
        sortView.setOnClickListener(null);
        sortView = null;
    }
}
