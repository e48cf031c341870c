/*
 * Screen shell that commits a new ZalsaNixMustReadFragment into pin_de_must_read_content during
 * init(). The screen has no bound views other than its finish button.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixMustReadFragment;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;

/**
 * Hosts ZalsaNixMustReadFragment; the finish button closes the screen with a slide-out animation.
 */
public class ZalsaNixMustReadActivity extends StatusBarActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pin_de_must_read;
    }

    @Override
    public void init() {
        ZalsaNixMustReadFragment fragment = new ZalsaNixMustReadFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.pin_de_must_read_content, fragment);
        // commit() throws IllegalStateException if it runs after state is saved, unlike
        // commitAllowingStateLoss.
        ft.commit();
    }

    @OnClick(R.id.pin_de_must_read_finish)
    public void onCLick() {
        ActivityFinisher.finishWithSlideOut(this);
    }
}
