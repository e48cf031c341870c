/*
 * Connects ThinkSimilarFragment to its layout. The constructor fills the fragment's switcher and
 * list fields and makes the failure view a retry button. unbind undoes both, so callbacks that
 * arrive later find null views.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class ThinkSimilarFragment_ViewBinding implements Unbinder {
    public ThinkSimilarFragment target;

    public View failureView;

    public ThinkSimilarFragment_ViewBinding(final ThinkSimilarFragment target, View source) {
        this.target = target;

        View view;
        target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.think_book_list_switch, "field 'mSwitcherView'", ViewAnimator.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.think_book_list_content, "field 'mRecycleView'", MonitorView.class);
        view = Utils.findRequiredView(source, R.id.think_book_list_failure, "method 'reLoad'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Shows child 0 before starting the request again; the load callback later moves
                // the switcher to child 1, 2 or 3.
                if (target.mSwitcherView != null) target.mSwitcherView.setDisplayedChild(0);
                target.loadSimilarBooks();
            }
        });
    }

    @Override
    public void unbind() {
        ThinkSimilarFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

         target.mSwitcherView = null;
         target.mRecycleView = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
