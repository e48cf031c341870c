/*
 * Wires a JaldaZaActivity to its layout by assigning the title, switcher and list views to the
 * activity's fields and attaching click listeners. Tapping a list row opens the author detail for
 * the scholar at that row, and the finish and failure views both forward to the activity's
 * onClick. The view fields keep the views that carry listeners so unbind can detach them, and
 * unbind may run only once.
 */
package com.drarorel.reader.core.rsscenter.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ScholarBean;

import app.launcher.ActivityLauncher;

public class JaldaZaActivity_ViewBinding implements Unbinder {
    public JaldaZaActivity target;

    public View contentView;
    public View finishView;
    public View failureView;

    public JaldaZaActivity_ViewBinding(JaldaZaActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.rss_author_title, "field 'mTitleView'", TextView.class);

        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.rss_author_switcher, "field 'mSwitcher'", ViewAnimator.class);

        // If the layout has no view with this id, the lookup throws with this description in its
        // message, and castView throws if the view is not a ListView.
        View view = Utils.findRequiredView(source, R.id.rss_author_content, "field 'mContentView' and method 'onItemClick'");
        target.mContentView = Utils.castView(view, R.id.rss_author_content, "field 'mContentView'", ListView.class);
        this.contentView = view;
        AdapterView<?> adapterView = (AdapterView<?>) view;
        adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The row position indexes the adapter's scholars list directly, so the rows must line
            // up one-to-one with that list.
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // open the scholar shown at the clicked row
                ScholarBean bean = target.mAdapter.scholars.get(position);
                ActivityLauncher.launchAuthorDetail(target, bean.getScholarCode(), bean.getScholarName());
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.rss_author_finish, "method 'onClick'");
        this.finishView = view2;
        // The debouncing listener drops extra clicks that arrive in quick succession before it
        // hands the click to onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.rss_author_failure, "method 'onClick'");
        this.failureView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JaldaZaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled before any other step, a second unbind throws instead of
        // clearing fields that are already cleared.
        this.target = null;

        target.mTitleView = null;
        target.mSwitcher = null;
        target.mContentView = null;

        ((AdapterView<?>) contentView).setOnItemClickListener(null);
        contentView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
