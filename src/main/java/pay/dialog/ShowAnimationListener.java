package pay.dialog;

import android.view.View;
import android.view.animation.Animation;

/**
 * The card list of the article payment dialog is shown once it has slid in.
 */
public class ShowAnimationListener implements Animation.AnimationListener {
    public final PayArticleDialog2 owner;

    public ShowAnimationListener(PayArticleDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.subsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
