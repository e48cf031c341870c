/*
 * Closes the popup for real once its slide-out ends.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissAnimatorListener extends AnimatorListenerAdapter {


    public final CubeMatchPopup popup;

    public DismissAnimatorListener(CubeMatchPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popup.dismissDirectly();
        // Clearing the listener keeps this callback from closing the popup at the end of a later
        // slide.
        popup.contentView.animate().setListener(null);
    }

}
