/*
 * Hosts the normal-VIP tabs. onViewCreated pairs a TabLayout with a ViewPager2 backed by
 * JournalVipPagerAdapter and subscribes to the activity-scoped OnvViewModel's result and visible
 * LiveData. It then restores the page from the count value. onResume posts a tab update on every
 * resume after the first.
 */
package com.drarorel.reader.core.vip.subs;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.room.handler.MultiActionListener;
import app.fragment.ButterKnifeFragment;
import app.vip.JournalVipPagerAdapter;
import app.callback2.MultiCallback;
import app.callback2.ViewUpdateRunnable;
import app.magazine.DispatchListener;
import onv.model.OnvViewModel;

public class OpenNormVipFragment extends ButterKnifeFragment {

    @BindView(R.id.open_norm_vip_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.open_norm_vip_vp)
    public ViewPager2 mViewPager2;

    public OnvViewModel vipViewModel;
    public static final int DEFAULT_TAB = 0;
    public boolean isInitialized, hasResumed;

    public ONV0002 vipRequest;

    @Override
    public void onResume() {
        super.onResume();
        // hasResumed is set only after the check, so the first resume posts nothing and later
        // returns to the fragment do.
        if (hasResumed && mTabLayout != null && vipViewModel != null) {
            mTabLayout.post(new ViewUpdateRunnable(this, 13));
        }
        hasResumed = true;
    }

    @Override
    public void onViewCreated(View root, Bundle saved) {
        super.onViewCreated(root, saved);
        // 初始化 ViewPager2
        JournalVipPagerAdapter adapter = new JournalVipPagerAdapter(getActivity());
        mViewPager2.setAdapter(adapter);
        // 绑定 TabLayout 和 ViewPager2
        new TabLayoutMediator(mTabLayout, mViewPager2, new MultiCallback(adapter, 29)).attach();
        vipViewModel = new ViewModelProvider(requireActivity()).get(OnvViewModel.class);
        // resultData is created here when absent, so the observe call below always has a LiveData
        // to attach to.
        if (vipViewModel.resultData == null) {
            vipViewModel.resultData = new MutableLiveData<>();
        }
        vipViewModel.resultData.observe(getViewLifecycleOwner(), new MultiActionListener(this, 5));
        vipViewModel.getVisibleData().observe(getViewLifecycleOwner(), new DispatchListener(this, 9));
        // Passing false jumps to the saved page without a swipe animation.
        if (vipViewModel.getCountData() != null && vipViewModel.getCountData().getValue() != null)
            mViewPager2.setCurrentItem(vipViewModel.getCountData().getValue(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_norm_vip;
    }
}
