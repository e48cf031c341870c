/*
 * Runs the card purchase flow as two fragments inside a view animator. init reads the TYPE extra
 * (default 0) and passes it to the card chooser as an argument. It installs both the chooser and
 * the success page at once in separate containers, so the success fragment already exists when a
 * purchase completes. onSelected flips to child 1 and has the success fragment load the result for
 * the order, and onClosed returns to child 0.
 */
package com.drarorel.reader.core.card.main;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

import app.cardsearch.BuyCardFragment;
import app.cardsearch.BuyCardSuccessFragment;

import app.ui.base2.ConditionalStatusBarActivity;

import app.databinding.ViewAnimatorBinding;

public class BuyCardActivity extends ConditionalStatusBarActivity implements BuyCardFragment.CardSelectListener, BuyCardSuccessFragment.SuccessPageListener {
    public ViewAnimatorBinding binding;
    public BuyCardFragment cardFragment;
    public BuyCardSuccessFragment successFragment;
    public int cardType;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_card);
    }

    @Override
    public void init() {
        cardType = getIntent().getIntExtra("TYPE", 0);
        Bundle args = new Bundle();
        args.putInt("TYPE", cardType);
        cardFragment = new BuyCardFragment();
        cardFragment.setArguments(args);
        successFragment = new BuyCardSuccessFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.buy_card_content, cardFragment);
        // commitAllowingStateLoss commits even after the activity state has been saved; the
        // transaction may then be missing after a restore.
        transaction.commitAllowingStateLoss();

        FragmentManager fragmentManagerSuccess = getSupportFragmentManager();
        FragmentTransaction transactionSuccess = fragmentManagerSuccess.beginTransaction();
        transactionSuccess.replace(R.id.buy_card_success_content, successFragment);
        transactionSuccess.commitAllowingStateLoss();
    }

    @Override
    public void onSelected(String order) {
        binding.animator.setDisplayedChild(1);
        // The success page is shown first and then asked to load, so its own loading state is
        // visible while the request runs.
        successFragment.loadPayResult(order);
    }

    @Override
    public void onClosed() {
        binding.animator.setDisplayedChild(0);
    }
}
