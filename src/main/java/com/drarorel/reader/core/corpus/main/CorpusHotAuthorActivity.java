/*
 * Runs a hot-author list screen that has a right-hand drawer holding a sort picker. init sizes a
 * status spacer, puts CorpusHotAuthorSortFragment into the drawer and shows the list for tag 0.
 * When the picker reports a choice through onSortSelected, the drawer closes and the list fragment
 * is replaced with one built for the chosen tag id. The sort button opens or closes the drawer,
 * and the back button finishes the activity with a slide-out.
 */
package com.drarorel.reader.core.corpus.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0008;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusHotAuthorFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusHotAuthorSortFragment;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import app.ui.base.BaseActivity;
import support.reader.app.core.corpus.main.HotAuthorDrawerListener;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;

public class CorpusHotAuthorActivity extends BaseActivity implements CorpusHotAuthorSortFragment.OnSortSelectedListener {

    @BindView(R.id.corpus_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.corpus_sort_status)
    public View mStatusView;
    @BindView(R.id.corpus_right_drawer)
    public LinearLayout mRightDrawer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_hot_author;
    }

    @Override
    public void init() {
        mDrawerLayout.addDrawerListener(new HotAuthorDrawerListener(this));
        // 适配全面屏
        ViewGroup.LayoutParams layoutParams = mStatusView.getLayoutParams();
        // The spacer takes the status bar height in pixels, so the drawer content below it starts
        // under the bar instead of behind it.
        layoutParams.height = AppUtils.statusBarHeight(this);
        mStatusView.setLayoutParams(layoutParams);
        //默认加载
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.corpus_sort_holder, new CorpusHotAuthorSortFragment())
                .commit();
        // Tag 0 is the list shown before any sort has been chosen.
        showAuthorList(0);
    }

    @Override
    public void onSortSelected(COR0008 sort) {
        // The drawer closes even for a null sort, so a null selection only dismisses the panel and
        // keeps the current list.
        mDrawerLayout.closeDrawer(mRightDrawer);
        if (sort != null) {
            // The fragment swap waits 500 ms, posted on the drawer view, which lets the drawer
            // finish closing before a new fragment is committed.
            mDrawerLayout.postDelayed(() -> showAuthorList(sort.getTagId()), 500);
        }
    }

    /**
     * 展示 tag 作者列表
     */
    public final void showAuthorList(int tag) {
        // Each call builds a new CorpusHotAuthorFragment and replaces whatever is in the holder,
        // passing the tag under the "TAG" argument key. For example, a sort with tag id 5 gives
        // arguments {TAG=5}.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new CorpusHotAuthorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TAG", tag);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the delayed call from onSortSelected commit even if the
        // activity state has already been saved by then. The cost is that the change can be lost
        // on restore.
        fragmentManager
                .beginTransaction()
                .replace(R.id.corpus_hot_author_sub_holder, fragment)
                .commitAllowingStateLoss();
    }

    @OnClick({R.id.corpus_hot_author_back, R.id.corpus_hot_author_sort})
    public void onClick(View view) {
        // Only these two ids are wired to this method, and any other id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.corpus_hot_author_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_hot_author_sort:
                if (mDrawerLayout.isDrawerOpen(mRightDrawer)) {
                    mDrawerLayout.closeDrawer(mRightDrawer);
                } else {
                    mDrawerLayout.openDrawer(mRightDrawer);
                }
                break;
        }
    }

}
