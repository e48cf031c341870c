/*
 * Shows a two-tab dictionary category screen. The first tab is a content-category fragment that
 * receives the "CODE" extra, and the second is a type-category fragment. init must fill the shared
 * fragments list before it creates the pager adapter, because the inner adapter reads that list
 * for its items and count. The adapter also indexes its fixed titles array by the same position.
 * The tab strip gets vertical dividers and is then tied to the pager, so the tab labels come from
 * the adapter.
 */
package com.drarorel.reader.core.dictionary.turn.classify.main;

import androidx.fragment.app.FragmentStatePagerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionarySubsClassifyFragment;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionaryTypeClassifyFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.ui.base2.StatusBarActivity;
import compat.ContextHelper;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

public class DictionaryClassifyActivity extends StatusBarActivity {

    @BindView(R.id.dictionary_classify_tabs)
    public TabLayout mTaberLayout;
    @BindView(R.id.dictionary_classify_viewpager)
    public ViewPager mViewPager;
    /**
     * Read from the "CODE" extra and passed unchanged to the first tab; it is null when the extra
     * is absent.
     */
    public String code;
    public ArrayList<Fragment> fragments;

    @OnClick({R.id.dictionary_classify_finish, R.id.dictionary_classify_search})
    public void OnClick(View view) {
        // Clicks are told apart by view id: the finish view closes the screen with a slide-out and
        // the search view opens dictionary search.
        switch (view.getId()) {
            case R.id.dictionary_classify_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dictionary_classify_search:
                ActivityLauncher.launchDictionarySearch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        code = getIntent().getStringExtra("CODE");
        //创建Fragment
        fragments = new ArrayList<>();
        fragments.add(creatClassifyFragment(code));
        fragments.add(new DictionaryTypeClassifyFragment());

        //设置TabLayout分割线
        LinearLayout linearLayout = (LinearLayout) mTaberLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(45);
        // Reads the helper's static state so its class is initialised before the drawable is loaded
        Object lock = ContextHelper.LOCK;
        linearLayout.setDividerDrawable(getDrawable(R.drawable.tab_divider_vertical));

        //加载数据
        ClassifyPagerAdapter adapter = new ClassifyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so neither fragment is torn down while the
        // other tab is shown.
        mViewPager.setOffscreenPageLimit(3);
        mTaberLayout.setupWithViewPager(mViewPager);
    }


    /**
     * The code travels in an arguments Bundle under "CODE", which, unlike a field set directly, is
     * kept when the fragment is re-created.
     */
    private Fragment creatClassifyFragment(String code) {
        Fragment fragment = new DictionarySubsClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_classify;
    }


    //适配器
    public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Tab labels by page position. It must hold at least as many entries as fragments, because
         * getPageTitle indexes it directly.
         */
        public final String[] titles = {"按内容分", "按类型分"};

        public ClassifyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance already built in init rather than creating a new one, so the
            // position follows the order the fragments were added.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
