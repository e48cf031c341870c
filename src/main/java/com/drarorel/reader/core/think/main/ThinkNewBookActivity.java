/*
 * Hosts the new-book content: init places a ThinkNewBookFragment in think_new_book_content, and
 * beyond that the activity only names its layout.
 */
package com.drarorel.reader.core.think.main;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.subs.ThinkNewBookFragment;


import app.ui.base.BaseActivity;

public class ThinkNewBookActivity extends BaseActivity {

    @Override
    public void init() {
        ThinkNewBookFragment fragment = new ThinkNewBookFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace clears any fragment already in that container first.
        transaction.replace(R.id.think_new_book_content, fragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_new_book;
    }
}
