/*
 * Attached to the last entry's show animation; when that animation ends it only removes itself
 * from it, so nothing else happens at the end of showing.
 */
package popup2;

import android.view.animation.Animation;

/**
 * 显示
 **/
public class ShowAnimationListener extends AnimatedPopupWindow.EmptyAnimationListener {

    public final AnimatedPopupWindow popup;
    public final AnimatedPopupWindow.AnimationEntry entry;

    public ShowAnimationListener(AnimatedPopupWindow popup, AnimatedPopupWindow.AnimationEntry entry) {
        this.popup = popup;
        this.entry = entry;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        entry.showAnimation.setAnimationListener(null);
    }

}
