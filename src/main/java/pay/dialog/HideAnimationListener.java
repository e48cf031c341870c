package pay.dialog;

import android.view.View;
import android.view.animation.Animation;

/**
 * The card list of the article payment dialog is hidden once it has slid out.
 */
public class HideAnimationListener implements Animation.AnimationListener {
    public final PayArticleDialog2 owner;

    public HideAnimationListener(PayArticleDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.subsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
