/*
 * Shows a journal's name and hosts a JournalSearchHolderFragment for it. init reads the "NAME" and
 * "CODE" extras, displays the name, and hands both values to the fragment under the same keys. The
 * back button finishes the activity with a slide-out.
 */
package com.drarorel.reader.core.search.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.search.subs.fragment.JournalSearchHolderFragment;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;

/**
 * 期刊搜索
 */
public class JournalSearchActivity extends StatusBarActivity {

    @BindView(R.id.journal_search_name)
    public AppCompatTextView mNameView;

    public String journalName;

    public String journalCode;

    @OnClick(R.id.activity_journal_search_back)
    public void OnClick() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void init() {
        journalName = getIntent().getStringExtra("NAME");
        journalCode = getIntent().getStringExtra("CODE");
        // A missing "NAME" extra leaves journalName null, which TextView.setText shows as empty
        // text.
        mNameView.setText(journalName);

        Fragment fragment = new JournalSearchHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("NAME", journalName);
        bundle.putString("CODE", journalCode);
        fragment.setArguments(bundle);
        FragmentManager FM = getSupportFragmentManager();
        FragmentTransaction FT = FM.beginTransaction();
        FT.replace(R.id.journal_search_content, fragment);
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost that this fragment change can be lost if the activity is later
        // restored from that state.
        FT.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_journal_search;
    }
}
