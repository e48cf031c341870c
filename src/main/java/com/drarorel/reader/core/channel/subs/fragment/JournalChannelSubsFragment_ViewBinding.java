/*
 * Binds the journal-subscription fragment's views from its inflated layout and sets up two
 * listeners. Tapping a list row opens a screen chosen by that row's publication type. Tapping the
 * failure view resets the switcher to its first child and asks the fragment to load again. The
 * constructor writes the fragment's view fields directly, and unbind clears those fields and both
 * listeners; a second unbind throws IllegalStateException.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;

import app.launcher.ActivityLauncher;

public class JournalChannelSubsFragment_ViewBinding implements Unbinder {
    public JournalChannelSubsFragment target;

    public View contentView;
    public View failureView;

    public JournalChannelSubsFragment_ViewBinding(final JournalChannelSubsFragment fragment, View source) {
        this.target = fragment;

        fragment.mSwitcher = Utils.findRequiredViewAsType(source, R.id.channel_magazine_subs_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // The content view is looked up once and kept in contentView so unbind can detach the same
        // item-click listener that is set below.
        View view = Utils.findRequiredView(source, R.id.channel_magazine_subs_content, "field 'mContentView' and method 'onItemClick'");
        fragment.mContentView = Utils.castView(view, R.id.channel_magazine_subs_content, "field 'mContentView'", ListView.class);
        contentView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Rows are cast to PressBean, so the list's adapter must supply that type or the
                // cast throws ClassCastException.
                PressBean press = (PressBean) fragment.mContentView.getItemAtPosition(position);
                // The publication type decides which detail page is opened
                switch (press.getPublicationType()) {
                    // Only "n" and "p" open a screen and any other type is ignored; a null type
                    // makes the String switch throw NullPointerException.
                    case "n":
                        ActivityLauncher.launchNewsCatalogFromPress(fragment.getContext(), press);
                        break;
                    case "p":
                        ActivityLauncher.launchJournalDetailHomeFromPress(fragment.getContext(), press);
                        break;
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_magazine_subs_failure, "method 'reLoad'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                ViewAnimator switcher = fragment.mSwitcher;
                if (switcher != null) {
                    // The null check covers a click that arrives after unbind has cleared
                    // mSwitcher.
                    switcher.setDisplayedChild(0);
                }
                // Reloads with the fragment's current channelCode and subsCode, so the retry
                // repeats the last request.
                fragment.loadData(fragment.channelCode, fragment.subsCode);
            }
        });
    }

    @Override
    public void unbind() {
        JournalChannelSubsFragment fragment = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.mSwitcher = null;
        fragment.mContentView = null;
        ((AdapterView<?>) contentView).setOnItemClickListener(null);
        this.contentView = null;
        failureView.setOnClickListener(null);
        this.failureView = null;
    }
}
