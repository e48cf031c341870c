/*
 * Shows the user's bookshelf as a tabbed pager. beforeSetContent inflates the layout and registers
 * this activity as the click handler. init then requests organisation info, which
 * BookshelfOrgInfoCallback handles, creates an IntegerViewModel observed by ActionCallback, and
 * builds the pager. The manage and finish buttons swap the header child and push 0 or 1 into the
 * view model, so its observer can switch page modes. The recycle bin opens with request code 100,
 * and a result code of 200 makes onActivityResult rebuild the pager through setupViewPager.
 */
package com.drarorel.reader.core.bookshelf.main;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0002;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.base2.ConditionalStatusBarActivity;

import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.callback2.ActionCallback;
import app.bookshelf.callbacks.BookshelfOrgInfoCallback;
import app.bookshelf.callbacks.MultiModeHandler;
import app.databinding.MainTabsBinding;
import app.tabs2.MyBookshelfPagerAdapter;
import viewmodel2.IntegerViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MyBookshelfActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    /**
     * Assigned in beforeSetContent. applyTabTextSize and setupViewPager read it, so neither may
     * run before that.
     */
    public MainTabsBinding binding;
    public IntegerViewModel viewModel;
    /**
     * Indexed by tab position in the tab listener, so it needs at least as many entries as the
     * pager adapter has pages, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] tabTitles = {"图书", "期刊", "文献"};
    public RLA0002 orgInfo;
    /**
     * Starts true because setupViewPager opens on page 0. Only onTabSelected changes it
     * afterwards.
     */
    public boolean firstTabSelected = true;
    private TabLayoutMediator tabMediator;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bookshelf);
        binding.setClickListener(this);
    }

    /**
     * Can be called more than once. It first detaches the previous mediator and removes the
     * previous listener; without that, each rebuild would add another listener and every tab
     * change would be handled several times.
     */
    public final void setupViewPager() {
        if (tabMediator != null) tabMediator.detach();
        if (tabSelectedListener != null) binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        MyBookshelfPagerAdapter pagerAdapter = new MyBookshelfPagerAdapter(this);
        binding.pager.setAdapter(pagerAdapter);
        // Opens on the first page without a scroll animation.
        binding.pager.setCurrentItem(0, false);
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.pager, MultiModeHandler.shelfTabs);
        tabMediator.attach();
        // Registered after attach, so it only reacts to selections made once the tabs exist.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting and unselecting both reapply the same fixed 15sp span, so the tab text
                // keeps one size and replaces whatever the configuration strategy set.
                applyTabTextSize(MyBookshelfActivity.this, tab, tabTitles[tab.getPosition()]);
                setFirstTabSelected(tab.getPosition() == 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyTabTextSize(MyBookshelfActivity.this, tab, tabTitles[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Remembers whether the books tab (the first) is the one shown.
     */
    public final void setFirstTabSelected(boolean firstTabSelected) {
        this.firstTabSelected = firstTabSelected;
    }

    /**
     * Converts 15sp to pixels by adding 0.5 and truncating. For example, scaledDensity 2.625 gives
     * 39.375 + 0.5 = 39.875, which becomes 39 px; the one-argument AbsoluteSizeSpan takes pixels.
     * The span covers the whole title.
     */
    public static void applyTabTextSize(MyBookshelfActivity activity, TabLayout.Tab tab, String title) {
        SpannableString spannableString = new SpannableString(title);
        int sp15 = (int) (15f * activity.binding.tabLayout.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(sp15);
        spannableString.setSpan(textSizeSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    @Override
    public void init() {
        String orgId = AppUtils.bindOrgId(this);
        String ticket = AppUtils.bindTicket(this);
        // The org id travels both in the auth parameters and as the orgid query parameter.
        LinkedHashMap authMap = AppUtils.buildAuthParams(orgId, ticket);
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", AppUtils.bindOrgId(this));
        AppUtils.getApiWithQuery("https://library.example/orglibapi/magazine/getorginfo", authMap, params, new BookshelfOrgInfoCallback(this));
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(IntegerViewModel.class);
        viewModel.valueData.observe(this, new ActionCallback(this, 7));
        setupViewPager();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bookshelf_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.mRecycleBin) {
            Intent intent = new Intent(this, RecycleBinActivity.class);
            startActivityForResult(intent, 100);
        } else if (id == R.id.bookshelf_manager) {
            // Data-binding fields can be null for views absent from a layout variant, hence the
            // check. Child 1 with value 0 enters management mode and hides the more icon; finish
            // reverses all three.
            if (binding.switcher != null) binding.switcher.setDisplayedChild(1);
            viewModel.setValue(0);
            binding.moreImage.setVisibility(View.GONE);
        } else if (id == R.id.bookshelf_finish) {
            if (binding.switcher != null) binding.switcher.setDisplayedChild(0);
            viewModel.setValue(1);
            binding.moreImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A plain back press returns RESULT_CANCELED (0), which leaves the current pager
        // untouched.
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuild the tabs after returning from the recycle bin.
        if (requestCode == 100 && resultCode == 200) setupViewPager();
    }
}
