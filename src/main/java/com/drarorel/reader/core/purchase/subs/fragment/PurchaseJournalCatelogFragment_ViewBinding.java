/*
 * Connects PurchaseJournalCatelogFragment's list and state switcher to its inflated layout. List
 * item clicks are forwarded to OnItemClick with their position, and failure-view clicks go to
 * onClick. unbind nulls the fields and removes both listeners, and a binding can be unbound only
 * once.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseJournalCatelogFragment_ViewBinding implements Unbinder {
    public PurchaseJournalCatelogFragment target;

    public View listView;

    public View failureView;

    public PurchaseJournalCatelogFragment_ViewBinding(PurchaseJournalCatelogFragment target, View source) {
        this.target = target;

        // One lookup serves both the field and the item-click binding. The position is forwarded
        // to OnItemClick, which uses it to index beans.
        View view = Utils.findRequiredView(source, R.id.lv_purchase_journal_activity, "field 'mListView' and method 'OnItemClick'");
        target.mListView = Utils.castView(view, R.id.lv_purchase_journal_activity, "field 'mListView'", ListView.class);
        // Kept, like failureView, so that unbind can remove the listeners.
        listView = view;
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.OnItemClick(position);
            }
        });
        target.mSwitchStateView = Utils.castView(Utils.findRequiredView(source, R.id.va_switcher_purchase_journal_state, "field 'mSwitchStateView'"), R.id.va_switcher_purchase_journal_state, "field 'mSwitchStateView'", ViewAnimator.class);

        view = Utils.findRequiredView(source, R.id.purchase_filter_failure, "method 'onClick'");
        failureView = view;
        // The view itself is passed on because onClick chooses its action by view id. The
        // debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseJournalCatelogFragment target = this.target;
        // Unbinding twice throws. Nulling the fields afterwards makes the fragment's null checks
        // treat the views as gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSwitchStateView = null;

        ((android.widget.AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;

        View view = failureView;
        failureView = null;
        view.setOnClickListener(null);
    }
}
