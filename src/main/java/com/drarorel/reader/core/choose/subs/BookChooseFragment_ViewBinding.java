/*
 * Binds the book fragment's switcher, list and count fields. Debounced clicks on both the more
 * view and the failure view go to the same onClick, which tells them apart by view id. unbind
 * nulls the three fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.drarorel.reader.core.choose.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class BookChooseFragment_ViewBinding implements Unbinder {
    public BookChooseFragment target;

    public View moreView;
    public View failureView;

    public BookChooseFragment_ViewBinding(final BookChooseFragment fragment, View source) {
        this.target = fragment;

        fragment.mSwitcher = Utils.findRequiredViewAsType(source, R.id.book_choose_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // The lookup uses the raw MonitorView class, so the generic types of mTangramView are not
        // checked here.
        fragment.mTangramView = Utils.findRequiredViewAsType(source, R.id.book_choose_holder, "field 'mTangramView'", MonitorView.class);
        fragment.mCountView = Utils.findRequiredViewAsType(source, R.id.book_choose_count, "field 'mCountView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.book_choose_more, "method 'onClick'");
        // Each clickable view is kept in its own field so unbind can remove exactly the listeners
        // set here.
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        // The local view variable is reused for the second lookup, which is why the first view was
        // saved to moreView beforehand.
        view = Utils.findRequiredView(source, R.id.book_choose_failure, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
    }

    @Override
    public void unbind() {
        BookChooseFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        fragment.mSwitcher = null;
        fragment.mTangramView = null;
        fragment.mCountView = null;
        moreView.setOnClickListener(null);
        this.moreView = null;
        failureView.setOnClickListener(null);
        this.failureView = null;
    }
}
