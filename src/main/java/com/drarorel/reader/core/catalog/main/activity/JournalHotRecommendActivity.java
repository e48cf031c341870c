package com.drarorel.reader.core.catalog.main.activity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.catalog.subs.fragment.JournalHotRecommendFragment;

import e.m.a.a0;
import e.m.a.q;

import h.app.core.ui.base.activity.BaseActivity;

/**
 * The screen's content comes entirely from a new JournalHotRecommendFragment, placed in
 * journal_hot_recommend_content.
 */
public class JournalHotRecommendActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_hot_recommend;
    }

    @Override
    public void initContent() {
        // A fresh fragment is created every time initContent runs.
        JournalHotRecommendFragment fragment = new JournalHotRecommendFragment();
        q fragmentManager = getSupportFragmentManager();
        a0 transaction = new e.m.a.a(fragmentManager);
        transaction.j(R.id.journal_hot_recommend_content, fragment);
        transaction.c();
    }
}
