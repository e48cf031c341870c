package com.drarorel.reader.core.catalog.main.activity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.catalog.subs.fragment.JournalGuessYouLikeFragment;

import e.m.a.a0;
import e.m.a.q;

import h.app.core.ui.base.activity.BaseActivity;

/**
 * The screen's content comes entirely from a new JournalGuessYouLikeFragment, placed in
 * journal_guess_you_like_content.
 */
public class JournalGuessYouLikeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_guess_you_like;
    }

    @Override
    public void initContent() {
        // A fresh fragment is created every time initContent runs.
        JournalGuessYouLikeFragment fragment = new JournalGuessYouLikeFragment();
        q fragmentManager = getSupportFragmentManager();
        a0 transaction = new e.m.a.a(fragmentManager);
        transaction.j(R.id.journal_guess_you_like_content, fragment);
        transaction.c();
    }
}
