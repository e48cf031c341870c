/*
 * Hosts a CardBagFragment in a data-bound layout and reacts to it. Through onDataChanged, the
 * fragment reports whether purchase mode is on. That sets the header text and decides what a tap
 * on the notice view opens. The fragment is rebuilt in init and again whenever a new intent
 * arrives.
 */
package com.drarorel.reader.core.card.main;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

import app.cardsearch.CardBagFragment;

import app.ui.base2.ConditionalStatusBarActivity;

import app.databinding.CardBagBaseBinding;

import check.Checks;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;

public class CardBagActivity extends ConditionalStatusBarActivity implements View.OnClickListener, CardBagFragment.CardBagListener {

    /**
     * Set in beforeSetContent, which must run before onDataChanged reads binding.content.
     */
    public CardBagBaseBinding binding;

    /**
     * Stays false until the fragment first calls onDataChanged, so an earlier notice tap takes the
     * non-purchase branch.
     */
    public boolean purchaseMode;

    @Override
    public void beforeSetContent() {
        binding = (CardBagBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_card_bag);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        showContentFragment();
    }

    /**
     * replace swaps out any fragment already in the container, so repeated calls leave one
     * CardBagFragment. commitAllowingStateLoss avoids the exception a plain commit throws once
     * state has been saved.
     */
    public final void showContentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        CardBagFragment fq = new CardBagFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("VALUE", true);
        fq.setArguments(bundle);
        ft.replace(R.id.card_bag_content, fq);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDataChanged(boolean buy) {
        purchaseMode = buy;
        binding.content.setVisibility(View.VISIBLE);
        binding.content.setText(buy ? "购卡记录" : "实体卡激活");
    }

    @Override
    public void onClick(View source) {
        int id = source.getId();
        if (id == R.id.card_bag_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.card_bag_notice) {
            // Purchase mode opens the purchase log. Otherwise the web page needs a logged-in user,
            // and anyone else is sent to login.
            if (purchaseMode) {
                startActivity(new Intent(this, BuyCardLogActivity.class));
            } else if (UserPrefs.isLoggedIn()) {
                String uid = UserPrefs.getUid();
                String username = UserPrefs.getLoginName();
                Checks.checkNotNull(uid, "uid");
                Checks.checkNotNull(username, "username");
                // Uri.encode escapes the username so characters such as spaces or "&" cannot break
                // the query string. The uid is appended as it is.
                ActivityLauncher.launchCommonWebView(this, "", "https://mall.reader.example/ecard/index.html?source=APP&sourceid=6&u=" + uid + "&n=" + Uri.encode(username),
                        false);
            } else ActivityLauncher.launchLogin(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the fragment so it starts fresh for the new intent.
        showContentFragment();
    }

}
