/*
 * Hosts the hot-recommend list. The layout supplies a container, and init fills it with a new
 * JournalHotRecommendFragment through a replace transaction, which removes any fragment already in
 * that container. commit schedules the change rather than running it at once.
 */
package com.drarorel.reader.core.catalog.main.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import com.drarorel.reader.R;
import com.drarorel.reader.core.catalog.subs.fragment.JournalHotRecommendFragment;


import app.ui.base.BaseActivity;

public class JournalHotRecommendActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_hot_recommend;
    }

    @Override
    public void init() {
        JournalHotRecommendFragment fragment = new JournalHotRecommendFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.journal_hot_recommend_content, fragment);
        transaction.commit();
    }
}
