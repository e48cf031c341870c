/*
 * Handles a touch on the shadow overlay of an ArticleMainFragment. It deselects the fragment's
 * three filter texts. While the shadow layer is showing, it also hides that layer and the mix term
 * view and plays the fragment's slide-up animation.
 */
package app.mix.fragments;

import android.view.View;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.core.mix.subs.frgm.ArticleMainFragment;

public class ArticleShadowListener implements ShadowView.OnShadowTouchListener {

    public final ArticleMainFragment fragment;

    public ArticleShadowListener(ArticleMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShadowTouch() {
        fragment.mThemesText.setSelected(false);
        fragment.mRelateText.setSelected(false);
        fragment.mGenresText.setSelected(false);

        // The check stops a repeated touch on an already hidden layer from replaying the slide-up
        // animation.
        if (fragment.mShadowLayer.getVisibility() != View.GONE) {
            fragment.mShadowLayer.setVisibility(View.GONE);
            fragment.mMixTerm.setVisibility(View.GONE);
            fragment.mMixTerm.startAnimation(fragment.slideUpAnim);
        }
    }
}
