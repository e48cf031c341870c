/*
 * Binds the new-book fragment's switcher, count label and list widget from the inflated layout. It
 * routes taps on the failure view to reLoad and taps on the header to enterMore. unbind nulls
 * those fields, removes both listeners and throws if it is called a second time.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixNewBookFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is the guard against a repeated unbind.
     */
    public ZalsaNixNewBookFragment target;

    /**
     * Views that only carry click listeners; they are kept so unbind can detach them.
     */
    public View viewFailure;
    public View viewLayout;

    /**
     * Each required lookup throws if the id is missing from source, and each cast throws if the
     * widget type differs; both name the bound field or method in the message.
     */
    public ZalsaNixNewBookFragment_ViewBinding(final ZalsaNixNewBookFragment target, final View source) {
        this.target = target;
        View view =
                                        Utils.findRequiredView(source, R.id.pin_de_new_book_switch, "field 'mSwitcher'");
        target.mSwitcher = Utils.castView(view, R.id.pin_de_new_book_switch, "field 'mSwitcher'", ViewAnimator.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_new_book_num, "field 'mNumView'");
        target.mNumView = Utils.castView(view, R.id.pin_de_new_book_num, "field 'mNumView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_new_book_content, "field 'mRecycleView'");
        target.mRecycleView = Utils.castView(view, R.id.pin_de_new_book_content, "field 'mRecycleView'", MonitorView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_new_book_failure, "method 'reLoad'");
        viewFailure = view;
        // Taps are debounced before reaching reLoad, so a quick double tap does not send two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoad();
            }
        });
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_new_book_layout, "method 'enterMore'");
        viewLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enterMore();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixNewBookFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, showList and showError skip the switcher and list, so a reply
        // that arrives after unbind leaves the old views untouched.
        target.mSwitcher = null;
        target.mNumView = null;
        target.mRecycleView = null;

        // Removing the listeners releases their captured fragment reference from the views.
        viewFailure.setOnClickListener(null);
        viewFailure = null;
        viewLayout.setOnClickListener(null);
        viewLayout = null;
    }
}
