/*
 * Shows two pages in a horizontal ViewPager2, first AudioSuccessFragment and then
 * AudioProcessFragment, with a TabLayout kept in step with the pages. It is opened from the
 * download list's mans button, and its back button finishes it with a slide-out.
 */
package com.drarorel.reader.core.audio.turn.exec.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.turn.exec.subs.AudioProcessFragment;
import com.drarorel.reader.core.audio.turn.exec.subs.AudioSuccessFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.callback2.ReaderCallback;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.pager.ExecPagerAdapter;
import app.ui.base2.StatusBarActivity;

public class AudioExecActivity extends StatusBarActivity {

    public static final int DEFAULT_PAGE = 0;

    @BindView(R.id.audio_exec_tabs)
    public TabLayout mTabs;
    @BindView(R.id.audio_exec_page)
    public ViewPager2 mPage;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_exec;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        mPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // List order sets the page and tab positions: success at 0, process at 1.
        fragments.add(new AudioSuccessFragment());
        fragments.add(new AudioProcessFragment());
        mPage.setAdapter(new ExecPagerAdapter(this, this, fragments));
        // The mediator is attached after the pager adapter is set, because it builds one tab per
        // adapter page; VARIANT_1 configures each tab for its position.
        new TabLayoutMediator(mTabs, mPage, ReaderCallback.VARIANT_1).attach();
    }

    @OnClick(R.id.audio_exec_back)
    public void onClick() {
        ActivityFinisher.finishWithSlideOut(this);
    }
}
