/*
 * Shows a screen of more journal listings. init picks a title from the "LoadRecord" intent extra
 * and puts a JournalChannelMoreFragment carrying the same value into the content holder.
 */
package com.drarorel.reader.core.channel.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.channel.subs.fragment.JournalChannelMoreFragment;

import app.ui.base.BaseActivity;
import shared.kit.screen.style.ScreenSetup;

public class JournalChannelMoreActivity extends BaseActivity {
    @BindView(R.id.journal_channel_more_title)
    public TextView mTitle;
    public String loadRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_channel_more;
    }

    @Override
    public void init() {
        ScreenSetup.apply(this);
        loadRecord = getIntent().getStringExtra("LoadRecord");
        // Only "0", "1" and "2" set a title; any other value leaves the title text from the
        // layout, while the fragment still gets the value.
        switch (loadRecord) {
            case "1":
                mTitle.setText("新刊速递");
                break;
            case "0":
                mTitle.setText("重磅推荐");
                break;
            case "2":
                mTitle.setText("免费体验");
                break;
        }
        Fragment moreFragment = new JournalChannelMoreFragment();
        Bundle bundle = new Bundle();
        // Passes the extra on unchanged, under the same key the intent used.
        bundle.putString("LoadRecord", loadRecord);
        moreFragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.journal_channel_more_content, moreFragment);
        transaction.commit();
    }
}
