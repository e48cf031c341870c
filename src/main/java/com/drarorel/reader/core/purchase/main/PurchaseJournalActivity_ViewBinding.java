/*
 * Binds PurchaseJournalActivity's header title view and back button from the layout, and unbind
 * clears both. A missing id, or a title view that is not a TextView, fails inside the constructor.
 */
package com.drarorel.reader.core.purchase.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class PurchaseJournalActivity_ViewBinding implements Unbinder {
    public PurchaseJournalActivity target;

    public View backView;

    @UiThread
    public PurchaseJournalActivity_ViewBinding(final PurchaseJournalActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.purchase_filter_name, "field 'mTitleView'"), R.id.purchase_filter_name, "field 'mTitleView'", TextView.class);

        View tmp;
        tmp = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
        backView = tmp;
        // Clicks on view_back reach the activity's onClick, and the debouncing listener suppresses
        // repeated rapid taps.
        tmp.setOnClickListener(new DebouncingOnClickListener() {
            @CallSuper
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PurchaseJournalActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;

        // Detach the listener so it no longer holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
