/*
 * Runs the journal home screen, which has a title bar, a right-hand drawer holding a sort list,
 * and a content holder. init reads an optional PCU0100 extra into journalCode and the title. An
 * empty code puts the block home fragment in the content holder, and any other code puts the
 * subscription fragment for that code there. The sort fragment always goes into the drawer and
 * gets the same code. When a sort is chosen, onSortSelected retitles the screen, closes the drawer
 * and posts a delayed NavigationRunnable for that sort.
 */
package com.drarorel.reader.core.journal.home.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.bean.PCU.PCU0100;
import com.drarorel.reader.core.journal.home.frgm.JournalBlockHomeFragment;
import com.drarorel.reader.core.journal.home.frgm.JournalChannelSortFragment;
import com.drarorel.reader.core.journal.home.frgm.JournalChannelSubsFragment;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import reader.ui.callback.DrawerStateListener;
import reader.ui.callback.NavigationRunnable;

public class JournalHomeActivity extends StatusBarActivity implements JournalChannelSortFragment.OnSortChangeListener {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.journal_channel_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.journal_channel_right_drawer)
    public LinearLayout mRightDrawer;
    @BindView(R.id.journal_channel_name)
    public TextView mNameView;
    @BindView(R.id.journal_channel_sort_status)
    public View mStatusView;
    /**
     * Empty string, not null, means no journal was given; init sets it once, and the blank check
     * in init picks the content fragment from it.
     */
    public String journalCode = "";
    public boolean drawerOpened;

    public void setDrawerOpened(boolean opened) {
        this.drawerOpened = opened;
    }

    /**
     * Each call swaps out whatever fragment is in the subs holder for a new one, passing the code
     * under the "CODE" argument key.
     */
    public final void showChannelSubsFragment(String code) {
        int holder = R.id.journal_channel_subs_holder;
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new JournalChannelSubsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(holder, fragment);
        // Unlike the commits in init, this one still goes through after the activity's state has
        // been saved, but the change is then not part of the saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSortSelected(COR0004 sort) {
        // A sort with a blank code shows the fixed all-journals title instead of its name,
        // matching the fallback title used in init.
        mNameView.setText((AppUtils.isBlank(sort.getCode())) ? "期刊大全" : sort.getName());
        mDrawerLayout.closeDrawer(mRightDrawer);
        // The runnable is posted on the drawer's view with a 500 ms delay rather than run at once,
        // so it starts only after closeDrawer has been called and has had that time to run.
        mDrawerLayout.postDelayed(new NavigationRunnable(JournalHomeActivity.this, sort, 0), 500);
    }

    @Override
    public void init() {
        PCU0100 pcu = getIntent().getParcelableExtra("PCU0100");
        // A missing extra and an extra with a null code both become "", which sends the check
        // below to the block home branch.
        this.journalCode = pcu == null || pcu.getCode() == null ? "" : pcu.getCode();
        String title = pcu == null || pcu.getName() == null ? "期刊大全" : pcu.getName();
        mNameView.setText(title);
        mDrawerLayout.addDrawerListener(new DrawerStateListener(this));
        // The sort-status spacer is sized to the status bar height, so it keeps the drawer's
        // content from sitting under the status bar.
        final ViewGroup.LayoutParams statusParam = mStatusView.getLayoutParams();
        statusParam.height = AppUtils.statusBarHeight(this);
        mStatusView.setLayoutParams(statusParam);
        if (AppUtils.isBlank(this.journalCode)) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = new JournalBlockHomeFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.journal_channel_subs_holder, fragment);
            transaction.commit();
        } else {
            showChannelSubsFragment(this.journalCode);
        }
        // The sort fragment is added in both branches, with journalCode possibly "".
        int holder = R.id.journal_channel_sort_holder;
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new JournalChannelSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", this.journalCode);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(holder, fragment);
        transaction.commit();
    }

    /**
     * Reached through the debounced listeners attached in the view binding; the sort button
     * toggles the drawer open or shut depending on its current state.
     */
    @OnClick({R.id.journal_channel_finish, R.id.journal_channel_sort})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.journal_channel_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.journal_channel_sort:
                if (mDrawerLayout.isDrawerOpen(mRightDrawer)) {
                    mDrawerLayout.closeDrawer(mRightDrawer);
                } else {
                    mDrawerLayout.openDrawer(mRightDrawer);
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_journal_home;
    }
}
