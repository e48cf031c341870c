/*
 * Hosts a ThinkTodayMustReadFragment in the content container, passing it no arguments and setting
 * no title.
 */
package com.drarorel.reader.core.think.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drarorel.reader.R;
import com.drarorel.reader.core.think.subs.ThinkTodayMustReadFragment;

import app.ui.base.BaseActivity;

public class ThinkTodayMustReadActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_think_today_must_read;
    }

    @Override
    public void init() {
        ThinkTodayMustReadFragment fragment = new ThinkTodayMustReadFragment();
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace swaps out any fragment already in the container instead of adding a second one.
        transaction.replace(R.id.think_today_must_read_content, fragment);
        transaction.commit();
    }
}
