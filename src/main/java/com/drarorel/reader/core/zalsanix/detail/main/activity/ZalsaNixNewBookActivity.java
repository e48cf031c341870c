/*
 * Hosts a single ZalsaNixNewBookFragment. init puts the fragment into the layout's content
 * container, and a click on the finish view closes the screen with a slide-out transition.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixNewBookFragment;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;

public class ZalsaNixNewBookActivity extends StatusBarActivity {

    @Override
    public void init() {
        // A new fragment is built on every init call. replace removes whatever fragment already
        // sits in the container, so fragments do not stack up.
        ZalsaNixNewBookFragment fragment = new ZalsaNixNewBookFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fx = fm.beginTransaction();
        fx.replace(R.id.pin_de_new_book_content, fragment);
        fx.commit();
    }

    @OnClick(R.id.pin_de_new_book_finish)
    public void onFinish() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pin_de_new_book;
    }

}
