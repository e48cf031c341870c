/*
 * Shows the fixed menu from SubMenuBean.getMenu. On each selection, it replaces the content area
 * with a new SubContentFragment built for the chosen item's code. The first item is selected and
 * its content loaded as soon as the view is created, so the menu list must have at least one
 * entry.
 */
package com.drarorel.reader.core.rsscenter.subs.fragment;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SubMenuBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.SubMenuAdapter;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;

public class SubMenuFragment extends ButterKnifeFragment {

    /* member */
    public ArrayList<SubMenuBean> menuItems;
    public SubMenuAdapter         menuAdapter;

    @BindView(R.id.rss_menu)
    public ListView mMenuView;

    @OnItemClick(R.id.rss_menu)
    public void onItemClick(int p) {
        // The highlight moves to the tapped row first, by updating selectedPosition and notifying
        // the adapter, and then that row's content is loaded.
        menuAdapter.selectedPosition = p;
        menuAdapter.notifyDataSetChanged();
        loadSubContent(menuAdapter.items.get(p).getCode());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuItems = SubMenuBean.getMenu();
        menuAdapter = new SubMenuAdapter(getContext());
        menuAdapter.items = menuItems;
        menuAdapter.selectedPosition = 0;
        mMenuView.setAdapter(menuAdapter);
        loadSubContent(menuItems.get(0).getCode()); // 加载第一个
    }

    /**
     * Each call builds a fresh fragment and replaces whatever sits in rss_center_content of the
     * parent fragment manager. The code is passed under the CODE key that SubContentFragment reads
     * in onCreate.
     */
    public final void loadSubContent(String code) {
        FragmentManager fmg = getParentFragmentManager();
        Fragment fragment   = new SubContentFragment();
        Bundle bundle       = new Bundle();
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fmg.beginTransaction();
        transaction.replace(R.id.rss_center_content, fragment);
        // commit schedules the replacement rather than running it at once, and it throws if the
        // host's state has already been saved.
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_menu;
    }

}
