/*
 * Shows a journal channel screen. Its lower area holds either a block home page, when the channel
 * code is empty, or a code-specific list. A sort drawer on the right lets the user pick another
 * channel. init reads the starting channel from the intent and fills both holders. A sort pick
 * comes back through onSortSelected, which closes the drawer and then calls switchChannel.
 * currentCode is the shared state that decides whether a pick replaces the lower fragment.
 */
package com.drarorel.reader.core.channel.main;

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
import com.drarorel.reader.core.channel.subs.fragment.JournalBlockHomeFragment;
import com.drarorel.reader.core.channel.subs.fragment.JournalChannelSortFragment;
import com.drarorel.reader.core.channel.subs.fragment.JournalChannelSubsFragment;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import app.ui.base.BaseActivity;
import shared.reader.app.core.channel.listener.ChannelDrawerListener;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import shared.kit.text.util.TextHelper;

public class JournalChannelActivity extends BaseActivity implements JournalChannelSortFragment.OnSortChangeListener {

    @BindView(R.id.journal_channel_sort_status)
    public View mStatusView;
    @BindView(R.id.journal_channel_name)
    public TextView mNameView;
    @BindView(R.id.journal_channel_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.journal_channel_right_drawer)
    public LinearLayout mRightDrawer;

    /**
     * Code of the channel now shown; an empty code means the block home page is shown.
     */
    public String currentCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_channel;
    }

    @Override
    public void init() {
        PCU0100 item = getIntent().getParcelableExtra("PCU0100");
        // A missing extra or a null code both give "", which selects the block home page; a null
        // name falls back to the default title.
        currentCode = item != null && item.getCode() != null ? item.getCode() : "";
        String name = item != null && item.getName() != null ? item.getName() : "期刊大全";
        mNameView.setText(name);

        mDrawerLayout.addDrawerListener(new ChannelDrawerListener(this));
        ViewGroup.LayoutParams layoutParams = mStatusView.getLayoutParams();
        layoutParams.height = AppUtils.statusBarHeight(this);
        mStatusView.setLayoutParams(layoutParams);

        if (TextHelper.isEmpty(currentCode)) showBlockHomeFragment();
        else showSubsFragment(currentCode);

        FragmentManager manager = getSupportFragmentManager();
        Fragment sortFragment = new JournalChannelSortFragment();
        Bundle bundle = new Bundle();
        // The sort fragment receives the starting code under "CODE", the same key showSubsFragment
        // uses for the list fragment.
        bundle.putString("CODE", currentCode);
        sortFragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.journal_channel_sort_holder, sortFragment);
        transaction.commit();
    }

    public final void showBlockHomeFragment() {
        FragmentManager manager = getSupportFragmentManager();
        JournalBlockHomeFragment homeFragment = new JournalBlockHomeFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.journal_channel_subs_holder, homeFragment);
        // Allows state loss because this can run from the delayed switchChannel call, possibly
        // after the activity state is saved, where a plain commit would throw
        // IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    public final void showSubsFragment(String code) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment subsFragment = new JournalChannelSubsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", code);
        subsFragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.journal_channel_subs_holder, subsFragment);
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.journal_channel_finish, R.id.journal_channel_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.journal_channel_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.journal_channel_sort:
                // The sort button toggles the drawer: a second tap closes what the first opened.
                if (mDrawerLayout.isDrawerOpen(mRightDrawer)) {
                    mDrawerLayout.closeDrawer(mRightDrawer);
                } else {
                    mDrawerLayout.openDrawer(mRightDrawer);
                }
                break;
        }
    }

    @Override
    public void onSortSelected(COR0004 item) {
        mNameView.setText(TextHelper.isEmpty(item.getCode()) ? "期刊大全" : item.getName());
        mDrawerLayout.closeDrawer(mRightDrawer);
        // The fragment switch runs 500 ms later through the drawer's message queue, after the
        // close has started.
        mDrawerLayout.postDelayed(() -> switchChannel(item), 500);
    }

    public void switchChannel(COR0004 item) {
        String code = item.getCode();
        // Picking the channel already shown does nothing. For example, with currentCode "" and a
        // pick whose code is also "", the block home page stays as it is.
        if (!currentCode.equals(code)) {
            currentCode = code;
            if (TextHelper.isEmpty(code)) showBlockHomeFragment();
            else showSubsFragment(code);
        }
    }
}
