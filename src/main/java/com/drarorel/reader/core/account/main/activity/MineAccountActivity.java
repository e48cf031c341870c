/*
 * Hosts the account management screen by placing a new MineAccountFragment into the layout's
 * container.
 */
package com.drarorel.reader.core.account.main.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.subs.MineAccountFragment;

import app.ui.base2.StatusBarActivity;

public class MineAccountActivity extends StatusBarActivity {
    @Override
    public void init() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container.
        fragmentTransaction.replace(R.id.account_manager_container, new MineAccountFragment());
        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_account;
    }
}
