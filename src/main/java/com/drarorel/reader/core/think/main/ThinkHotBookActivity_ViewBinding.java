/*
 * Fills the hot-book activity's tab layout and pager fields from the layout, and makes a tap on
 * the back view call onBackPressed through a debounced listener. unbind clears both fields and the
 * listener, and refuses a second call.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThinkHotBookActivity_ViewBinding implements Unbinder {
    public ThinkHotBookActivity target;
    public View backView;

    public ThinkHotBookActivity_ViewBinding(ThinkHotBookActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.think_hot_book_taber, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.think_hot_book_viewpager, "field 'mViewPager'", ViewPager.class);
        // The quoted text is used only in the exception thrown when this id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.think_hot_book_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        ThinkHotBookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
