/*
 * Binds a RssListActivity to its layout by putting the title, switcher and ListView into the
 * activity's fields and wiring up clicks. A row tap reads the PressBean from the list's adapter
 * and opens a page chosen by its publication type, while the finish and failure views forward to
 * onClick. The content, finish and failure views are kept so unbind can remove their listeners
 * after it clears the activity's fields.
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
import com.drarorel.reader.bean.TEM.PressBean;

import app.launcher.ActivityLauncher;

public class RssListActivity_ViewBinding implements Unbinder {
    public RssListActivity target;

    public View contentView;
    public View finishView;
    public View failureView;

    public RssListActivity_ViewBinding(RssListActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.rss_list_title, "field 'mTitleView'", TextView.class);

        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.rss_list_switcher, "field 'mSwitcher'", ViewAnimator.class);

        // The view is fetched once and used twice: it is cast to ListView for the field and to
        // AdapterView for the item-click listener.
        View view = Utils.findRequiredView(source, R.id.rss_list_content, "field 'mContentView' and method 'onItemClick'");
        target.mContentView = Utils.castView(view, R.id.rss_list_content, "field 'mContentView'", ListView.class);
        this.contentView = view;
        AdapterView<?> adapterView = (AdapterView<?>) view;
        adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // getItemAtPosition asks the list's adapter, so this cast holds only if that
                // adapter returns PressBean items.
                PressBean bean = (PressBean) target.mContentView.getItemAtPosition(position);
                // open the press page matching its publication type
                switch (bean.getPublicationType()) {
                    // Type "n" launches the news catalog and "p" the journal detail home, and any
                    // other value matches no case, so the tap does nothing.
                    case "n":
                        ActivityLauncher.launchNewsCatalogFromPress(target, bean);
                        break;
                    case "p":
                        ActivityLauncher.launchJournalDetailHomeFromPress(target, bean);
                        break;
                }
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.rss_list_finish, "method 'onClick'");
        this.finishView = view2;
        // Repeat clicks in quick succession are debounced before onClick runs.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.rss_list_failure, "method 'onClick'");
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
        RssListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, so a second unbind throws, and the
        // activity's fields are nulled before the listeners are removed.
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
