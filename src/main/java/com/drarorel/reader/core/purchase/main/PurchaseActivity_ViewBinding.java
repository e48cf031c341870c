/*
 * Connects PurchaseActivity to its inflated layout. The constructor looks up the tab layout, the
 * pager and the back button by id and assigns them to the activity, and unbind undoes this.
 * findRequiredView fails if an id is absent and castView fails if the view has another type, so
 * the layout and the field types must agree.
 */
package com.drarorel.reader.core.purchase.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

public class PurchaseActivity_ViewBinding implements Unbinder {
    public PurchaseActivity target;

    public View backView;

    @UiThread
    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
        this.target = target;

        target.mTaberLayout = Utils.castView(Utils.findRequiredView(source, R.id.purchase_tabs, "field 'mTaberLayout'"), R.id.purchase_tabs, "field 'mTaberLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.purchase_fragment_vp, "field 'mViewPager'"), R.id.purchase_fragment_vp, "field 'mViewPager'", ViewPager.class);

        View tmp;
        tmp = Utils.findRequiredView(source, R.id.purchase_back, "method 'onClick'");
        backView = tmp;
        // The debounced listener forwards clicks on the back button to the activity's onClick,
        // which checks the id itself.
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
        PurchaseActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTaberLayout = null;
        target.mViewPager = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
