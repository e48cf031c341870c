/*
 * Hosts the guess-you-like list. The layout supplies a container, and init fills it with a new
 * JournalGuessYouLikeFragment through a replace transaction, which removes any fragment already in
 * that container. commit schedules the change rather than running it at once.
 */
package com.drarorel.reader.core.catalog.main.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import com.drarorel.reader.R;
import com.drarorel.reader.core.catalog.subs.fragment.JournalGuessYouLikeFragment;


import app.ui.base.BaseActivity;

public class JournalGuessYouLikeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_guess_you_like;
    }

    @Override
    public void init() {
        JournalGuessYouLikeFragment fragment = new JournalGuessYouLikeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.journal_guess_you_like_content, fragment);
        transaction.commit();
    }
}
