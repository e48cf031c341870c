/*
 * Handles the end of the coupon notice animation: when the animation it listens to finishes, it
 * opens the coupon-get screen from the notice activity and then closes the notice activity without
 * a transition. The start and repeat callbacks do nothing.
 */
package app.coupon;

import android.content.Intent;
import android.view.animation.Animation;

import app.launcher.ActivityFinisher;

import com.drarorel.reader.core.coupon.main.activity.CouponGetActivity;
import com.drarorel.reader.core.coupon.main.activity.CouponNoticeActivity;

public class CouponNoticeAnimationListener implements Animation.AnimationListener {
    public final CouponNoticeActivity activity;

    public CouponNoticeAnimationListener(CouponNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, CouponGetActivity.class));
        }
        ActivityFinisher.finishWithoutAnimation(activity);
    }
}
