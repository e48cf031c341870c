/*
 * Popup window that animates registered views instead of using a window animation. Each registered
 * view has a show Animation and a hide Animation. The show overrides start all show animations
 * after the window appears. dismiss starts all hide animations and leaves the window open until
 * the last entry's hide animation ends, when HideAnimationListener calls callSuperDismiss.
 */
package popup2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.AnimRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link PopupWindow} subclass that can perform animations on its views when the popup
 * appears and is dismissed.
 */
public class AnimatedPopupWindow extends PopupWindow {

    /**
     * Kept in registration order; the last entry's animations carry the listeners that mark the
     * end of showing and hiding.
     */
    public List<AnimationEntry> entries = new ArrayList<>();

    public AnimatedPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // Style 0 turns off the window's own enter and exit animation, so only the per-view
        // animations play.
        setAnimationStyle(0);
    }

    /**
     * Closes the window at once, skipping the animated dismiss below; HideAnimationListener calls
     * it when the hide animations finish.
     */
    public void callSuperDismiss() {
        super.dismiss();
    }

    /**
     * Registers the animations the target view plays when the popup is shown and dismissed.
     */
    public void addAnimationPair(View target, @AnimRes int showAnimation, @AnimRes int hideAnimation) {
        // A null target is ignored, and a pair is added only when both animations load.
        if (target == null) return;
        Animation show = AnimationUtils.loadAnimation(target.getContext(), showAnimation);
        Animation hide = AnimationUtils.loadAnimation(target.getContext(), hideAnimation);
        if (show != null && hide != null) {
            AnimationEntry pair = new AnimationEntry(target, show, hide);
            entries.add(pair);
        }
    }

    /**
     * Play all pending animations(added by #addAnimationPair) for showing the popup.
     */
    public final void playShowAnimations() {
        if (getContentView() == null) return;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            AnimationEntry entry = entries.get(i);
            entry.view.startAnimation(entry.showAnimation);
            if (i == size - 1) {
                entry.showAnimation.setAnimationListener(new ShowAnimationListener(this, entry));
            }
        }
    }

    @Override
    public void dismiss() {
        // With nothing registered there is nothing to wait for, so the window closes immediately.
        if (entries == null || entries.size() <= 0) {
            super.dismiss();
            return;
        }
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            AnimationEntry entry = entries.get(i);
            entry.view.startAnimation(entry.hideAnimation);
            if (i == size - 1) {
                entry.hideAnimation.setAnimationListener(new HideAnimationListener(this, entry));
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        playShowAnimations();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        playShowAnimations();
    }

    public static class AnimationEntry {
        public View view;
        public Animation showAnimation, hideAnimation;

        public AnimationEntry(View view, Animation showAnim, Animation hideAnim) {
            this.view = view;
            showAnimation = showAnim;
            hideAnimation = hideAnim;
        }
    }

    public static class EmptyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

}
