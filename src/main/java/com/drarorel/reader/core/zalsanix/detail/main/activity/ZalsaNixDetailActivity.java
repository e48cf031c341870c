/*
 * Reads the "SKU" string extra, places a new ZalsaNixDetailFragment in the detail_content
 * container and hands the SKU to it as an argument.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import app.ui.base2.StatusBarActivity;

/**
 * Hosts ZalsaNixDetailFragment over a transparent window background. The "SKU" extra is forwarded as
 * the fragment's "SKU" argument.
 */
public class ZalsaNixDetailActivity extends StatusBarActivity {
    /**
     * Set in init(). A missing extra leaves this null, and the fragment then receives a null "SKU"
     * argument.
     */
    public String sku;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zalsanix_detail;
    }

    @Override
    public int getBackgroundResId() {
        return R.color.transparent;
    }

    @Override
    public void init() {
        sku = getIntent().getStringExtra("SKU");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new ZalsaNixDetailFragment();
        Bundle args = new Bundle();
        args.putString("SKU", sku);
        fragment.setArguments(args);
        ft.replace(R.id.detail_content, fragment);
        // commitAllowingStateLoss does not throw if state was already saved, but in that case the
        // transaction can be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
