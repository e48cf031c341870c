/*
 * Hosts a hot-author list beside a right-hand sort drawer. init sizes a status-bar spacer, puts
 * CorpusHotAuthorSortFragment in the drawer and shows the first list fragment with tag 0. A chosen
 * sort entry arrives in onSortSelected, which closes the drawer and schedules a HotAuthorTagTask
 * for that entry. The header's sort button toggles the drawer, and its back button finishes the
 * activity with a slide-out.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0008;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusHotAuthorFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusHotAuthorSortFragment;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.corpus.ui.HotAuthorDrawerListener;
import app.corpus.ui.HotAuthorTagTask;

/**
 * 热门作者
 */
public class CorpusHotAuthorActivity extends StatusBarActivity implements CorpusHotAuthorSortFragment.OnSortChangeListener {

    @BindView(R.id.corpus_sort_status)
    public View mStatusView;
    @BindView(R.id.corpus_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.corpus_right_drawer)
    public LinearLayout mRightDrawer;
    /**
     * Kept in step with the drawer by its listener: true while the sort drawer is open.
     */
    public boolean drawerOpened;

    public void setDrawerOpened(boolean opened) {
        this.drawerOpened = opened;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_hot_author;
    }

    @Override
    public void init() {
        mDrawerLayout.addDrawerListener(new HotAuthorDrawerListener(this));

        // The spacer's height is set to the status bar height, so the content below it starts
        // under the bar.
        ViewGroup.LayoutParams params = mStatusView.getLayoutParams();
        params.height = AppUtils.statusBarHeight(this);
        mStatusView.setLayoutParams(params);

        FragmentManager fm = getSupportFragmentManager();
        CorpusHotAuthorSortFragment sfg = new CorpusHotAuthorSortFragment();
        FragmentTransaction ftn = fm.beginTransaction();
        // replace removes whatever fragment already sits in the holder before adding this one.
        ftn.replace(R.id.corpus_sort_holder, sfg);
        ftn.commit();

        showHotAuthorFragment(INITIAL_TAG);
    }

    /**
     * Tag passed to showHotAuthorFragment when the screen first opens.
     */
    public static final int INITIAL_TAG = 0;

    /**
     * 切换Fragment
     *
     * @param tag Fragment标签
     */
    public final void showHotAuthorFragment(int tag) {
        // Each call builds a fresh fragment whose only argument is the tag under key "TAG", and it
        // replaces the current list fragment. commitAllowingStateLoss does not throw if the
        // activity state was already saved, but the change may then be lost on restore.
        FragmentManager fm = getSupportFragmentManager();
        CorpusHotAuthorFragment hfg = new CorpusHotAuthorFragment();
        Bundle data = new Bundle();
        data.putInt("TAG", tag);
        hfg.setArguments(data);
        FragmentTransaction ftn = fm.beginTransaction();
        ftn.replace(R.id.corpus_hot_author_sub_holder, hfg);
        ftn.commitAllowingStateLoss();
    }

    @OnClick({R.id.corpus_hot_author_back, R.id.corpus_hot_author_sort})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.corpus_hot_author_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.corpus_hot_author_sort) {
            // Toggles the right-hand drawer: if it is open it closes, and if it is closed it
            // opens.
            if (mDrawerLayout.isDrawerOpen(mRightDrawer)) {
                mDrawerLayout.closeDrawer(mRightDrawer);
            } else {
                mDrawerLayout.openDrawer(mRightDrawer);
            }
        }
    }

    @Override
    public void onSortSelected(COR0008 bean) {
        // The drawer closes even for a null selection. Only a non-null entry schedules
        // HotAuthorTagTask on the drawer's message queue, where it runs on the UI thread about 500
        // ms later.
        mDrawerLayout.closeDrawer(mRightDrawer);
        if (null != bean) mDrawerLayout.postDelayed(new HotAuthorTagTask(this, bean), 500);
    }
}
