package com.drarorel.reader.core.think.main;

import com.drarorel.reader.R;
import com.drarorel.reader.core.think.subs.ThinkNewBookFragment;

import e.m.a.a0;
import e.m.a.q;

import shared.app.reader.ui.base.activity.BaseActivity;

/**
 * New-book screen. The list itself is ThinkNewBookFragment, placed in think_new_book_content at
 * start.
 */
public class ThinkNewBookActivity extends BaseActivity {

    @Override
    public void initView() {
        ThinkNewBookFragment fragment = new ThinkNewBookFragment();
        q fm = getSupportFragmentManager();
        a0 transaction = new e.m.a.a(fm);
        transaction.j(R.id.think_new_book_content, fragment);
        transaction.c();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_new_book;
    }
}
