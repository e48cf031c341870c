/*
 * Shows a coupon notice screen whose open image plays a one-shot, 1.5-second decelerating
 * CouponAnimation and whose close button finishes without an animation. The animation is built
 * once in onCreate and restarted on each open tap, and its listener receives this activity.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.reader.R;

import anim.CouponAnimation;
import app.coupon.CouponNoticeAnimationListener;
import app.launcher.ActivityFinisher;

/**
 * @function 优惠券获取界面
 */
public class CouponNoticeActivity extends FragmentActivity {

    @BindView(R.id.activity_coupon_notice_open)
    public ImageView mOpenView;

    public CouponAnimation animation;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityFinisher.finishWithoutAnimation(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_notice);
        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this, getWindow().getDecorView());

        animation = new CouponAnimation();
        animation.setDuration(1500);
        animation.setRepeatCount(0);
        // Keeps the view in the animation's final state after it ends instead of snapping back.
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new CouponNoticeAnimationListener(this));
    }

    @OnClick({R.id.activity_coupon_notice_open, R.id.activity_coupon_notice_close})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.activity_coupon_notice_close:
                ActivityFinisher.finishWithoutAnimation(this);
                break;
            case R.id.activity_coupon_notice_open:
                mOpenView.startAnimation(animation);
                break;
        }
    }
}
