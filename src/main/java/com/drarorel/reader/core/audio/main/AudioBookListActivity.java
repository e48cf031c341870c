/*
 * Screen that lists audio content of one type. init reads a TYPE extra from the launching intent,
 * picks the title from it, and forwards the same value as an argument to an AudioBookListFragment
 * placed in the content container. Of the two bound click targets, one closes the screen with a
 * slide-out and the other launches a catalog screen.
 */
package com.drarorel.reader.core.audio.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base2.StatusBarActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.subs.AudioBookListFragment;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

public class AudioBookListActivity extends StatusBarActivity {
    @BindView(R.id.audio_book_list_name) public TextView mTitleView;
    /**
     * This default is replaced in init by the TYPE extra, which is null when the intent does not
     * carry one.
     */
    public String type = "有声书";

    @OnClick({R.id.audio_book_list_finish, R.id.audio_book_list_genre})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.audio_book_list_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.audio_book_list_genre:
                ActivityLauncher.launchZalsaNixCatalogHolder(this, null);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_book_list;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        type = intent.getStringExtra("TYPE");
        // Only an exact match to the literal gets the first title. Any other value, including null
        // from a missing extra, gets the second label.
        mTitleView.setText("有声书".equals(type) ? "有声书" : "课程");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new AudioBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        // The fragment is attached only when the container is empty. If a fragment is already
        // there, such as one restored by the FragmentManager, it is kept and the one built above
        // goes unused.
        if (fragmentManager.findFragmentById(R.id.audio_book_list_content) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.audio_book_list_content, fragment);
            fragmentTransaction.commit();
        }
    }
}
