/*
 * Records the term view's width on its first global layout, for the offsets that
 * TermViewOffsetListener computes.
 */
package galbevik;

import android.view.ViewTreeObserver;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;

public class TermViewWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DsrBaseActivity activity;

    public TermViewWidthListener(DsrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself at once so it runs only once, not after every later layout
        // pass.
        activity.mTermView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.termWidth = activity.mTermView.getWidth();
    }

}
