/*
 * Hosts the two sign-in tabs in a ViewPager2, and the TabLayout takes its tab titles from the
 * adapter's titles list. init builds the adapter and connects the tabs only after beforeSetContent
 * has set the binding. onClick never does anything but close the screen.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

import account2.NoPassLoginFragment;
import account2.NormalLoginFragment;
import app.callback2.MultiCallback;
import app.databinding.LoginBinding;
import app.launcher.ActivityFinisher;
import app.ui.base2.ConditionalStatusBarActivity;

/**
 * Sign-in screen: two tabs, the password sign-in (NormalLoginFragment) and the phone code
 * sign-in (NoPassLoginFragment). The fragments finish this screen once an account is signed in.
 */
public class LoginActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public LoginBinding binding;
    public ViewPagerAdapter adapter;

    /**
     * The tabs' pages; MultiCallback type 1 names each tab from titles.
     */
    public static class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * The list's size sets the page count, so adding a title adds a page. createFragment gives
         * position 0 the password fragment and every other position the code fragment.
         */
        public final List<String> titles = Arrays.asList("密码登录", "验证码登录");

        public ViewPagerAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? new NormalLoginFragment() : new NoPassLoginFragment();
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        adapter = new ViewPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // The mediator is attached after setAdapter, because TabLayoutMediator.attach throws when
        // the pager has no adapter yet.
        new TabLayoutMediator(binding.tabLayout, binding.pager, new MultiCallback(adapter, 1)).attach();
    }

    /**
     * The title bar's back button closes the screen.
     */
    @Override
    public void onClick(View v) {
        // Three views close the screen: the title bar, the image view, and any view with the
        // act_login_back id, which is matched by id rather than by a binding field. Clicks on
        // other views are ignored.
        if (v == binding.titleBar || v == binding.imageView || v.getId() == R.id.act_login_back) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }
}
