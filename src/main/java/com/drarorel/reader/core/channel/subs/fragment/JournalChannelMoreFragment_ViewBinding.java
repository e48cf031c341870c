/*
 * Binds the more-list fragment's switcher and list, opens a journal detail screen for a clicked
 * row, and makes the failure view retry. Clicks index the adapter's data by position, and footers
 * are added as not selectable, so positions refer to rows. unbind clears both bound fields and
 * both listeners.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalChannelMoreBean;

import app.launcher.ActivityLauncher;

public class JournalChannelMoreFragment_ViewBinding implements Unbinder {

    public View contentView;
    public View failureView;

    public JournalChannelMoreFragment target;

    public JournalChannelMoreFragment_ViewBinding(JournalChannelMoreFragment target, View source) {
        this.target = target;

        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.journal_channel_more_switcher, "field 'mSwitcher'", ViewAnimator.class);
        contentView = Utils.findRequiredView(source, R.id.journal_channel_more_content, "field 'mContent' and method 'onItemClick'");
        target.mContent = Utils.castView(contentView, R.id.journal_channel_more_content, "field 'mContent'", ListView.class);
        ((AdapterView<?>) contentView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Filter "0" converts the row with its own toJCU0100. Every other filter builds a
                // JCU0100 field by field with type "p" and opens a different detail screen.
                switch (target.filterType) {
                    case "0":
                        ActivityLauncher.launchJournalDetailHome(target.getContext(), target.moreAdapter.data.get(position).toJCU0100());
                        break;
                    default:
                        Context context = target.getContext();
                        JournalChannelMoreBean bean = target.moreAdapter.data.get(position);
                        if (context != null && bean != null) {
                            JCU0100 aiBean = new JCU0100();
                            aiBean.setCode(bean.getCode());
                            aiBean.setName(bean.getName());
                            aiBean.setType("p");
                            aiBean.setYear(bean.getYear());
                            // The row's period is stored as the month.
                            aiBean.setMonth(bean.getPeriod());
                            ActivityLauncher.launchJournalDetail(context, aiBean);
                        }
                        break;
                }


            }
        });

        // The failure view is kept only to hold this click listener; no fragment field refers to
        // it.
        failureView = Utils.findRequiredView(source, R.id.journal_channel_more_failure, "method 'ReLoad'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.mSwitcher != null)
                    target.mSwitcher.setDisplayedChild(0);
                // currentPage advances only on a successful page, so this asks again for the page
                // that failed.
                target.loadPage(target.currentPage, 30);
            }
        });
    }

    @Override
    public void unbind() {
        JournalChannelMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mContent = null;

        ((AdapterView<?>) contentView).setOnItemClickListener(null);
        contentView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
