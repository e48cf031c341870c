package com.drarorel.reader.core.think.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import f.c.b;
import f.c.c_2;

/**
 * Binds the tab layout and pager of ThinkHotBookActivity, plus a back button. Both fields are
 * cleared again on unbind.
 */
public class ThinkHotBookActivity_ViewBinding implements Unbinder {
    public ThinkHotBookActivity target;
    public View backView;

    public ThinkHotBookActivity_ViewBinding(ThinkHotBookActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = c_2.c(source, R.id.think_hot_book_taber, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = c_2.c(source, R.id.think_hot_book_viewpager, "field 'mViewPager'", ViewPager.class);
        view = c_2.b(source, R.id.think_hot_book_back, "method 'onBackClick'");
        backView = view;
        // The back button calls onBackPressed directly, so it behaves exactly like the system back
        // key.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ThinkHotBookActivity target = this.target;
        if (target == null) {
            // A second unbind throws. Fields and listener are cleared only on the first call.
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
