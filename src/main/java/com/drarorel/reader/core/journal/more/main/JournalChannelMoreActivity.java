/*
 * Hosts JournalChannelMoreFragment for one record type taken from the launching intent's
 * "LoadRecord" extra. It sets the title for types "0", "1" and "2", passes the same value to the
 * fragment's arguments under the same key, and puts the fragment in the content container. The
 * back button finishes the activity with a slide-out.
 */
package com.drarorel.reader.core.journal.more.main;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.journal.more.frgm.JournalChannelMoreFragment;

public class JournalChannelMoreActivity extends StatusBarActivity {
    @BindView(R.id.journal_channel_more_title)
    public TextView mTitle;

    public String loadRecord;

    @OnClick({R.id.journal_channel_more_back})
    public void back() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_journal_channel_more;
    }

    @Override
    public void init() {
        // Injection has to run first, because mTitle is used right below.
        ActivityInjector.inject(this);
        Intent intent = getIntent();
        loadRecord = intent.getStringExtra("LoadRecord");
        // Values other than "0", "1" and "2" leave the title as the layout set it; a missing extra
        // gives null, which throws NullPointerException at the switch.
        switch (loadRecord) {
            case "0":
                mTitle.setText("重磅推荐");
                break;
            case "1":
                mTitle.setText("新刊速递");
                break;
            case "2":
                mTitle.setText("免费体验");
                break;
        }

        Fragment fragment = new JournalChannelMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LoadRecord", loadRecord);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Using replace rather than add means a repeated init swaps the fragment instead of
        // stacking a second one.
        transaction.replace(R.id.journal_channel_more_content, fragment);
        transaction.commit();
    }
}
