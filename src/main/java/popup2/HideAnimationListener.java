/*
 * Ends an animated dismiss: when the last entry's hide animation finishes, it removes itself from
 * that animation and closes the window through callSuperDismiss, which avoids the animated dismiss
 * override.
 */
package popup2;

import android.view.animation.Animation;

/**
 * 隐藏
 **/
public class HideAnimationListener extends AnimatedPopupWindow.EmptyAnimationListener {

    public final AnimatedPopupWindow popup;
    public final AnimatedPopupWindow.AnimationEntry entry;

    public HideAnimationListener(AnimatedPopupWindow popup, AnimatedPopupWindow.AnimationEntry entry) {
        this.popup = popup;
        this.entry = entry;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        entry.hideAnimation.setAnimationListener(null);
        popup.callSuperDismiss();
    }

}
