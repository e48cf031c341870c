/*
 * Wires a NewCouponActivity to its layout. It binds the switcher and list fields and routes the
 * back and reload views to onBack and reLoad, each behind a debouncing listener. unbind clears the
 * fields and listeners and fails if it is called twice.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class NewCouponActivity_ViewBinding implements Unbinder {

    public NewCouponActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    public View backView;
    public View reloadView;

    public NewCouponActivity_ViewBinding(final NewCouponActivity target, View source) {
        this.target = target;

        View view;
        // This fails at once if the id is missing or the view is not a ViewAnimator, so a bad
        // layout shows up when the binding is created.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.coupon_usable_switcher, "field 'mSwitcher'"), R.id.coupon_usable_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_usable_lv, "field 'mRecycleView'"), R.id.coupon_usable_lv, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.coupon_holder_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.onBack();
            }
        });
        // A tap here calls reLoad, which shows the loading child and sends the coupon request
        // again.
        view = Utils.findRequiredView(source, R.id.coupon_usable_reload, "method 'reLoad'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        NewCouponActivity target = this.target;
        // Clearing target before the fields makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mRecycleView = null;

        // Removing the listeners drops their reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }

}
