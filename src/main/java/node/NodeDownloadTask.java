package node;

import android.widget.ViewAnimator;

import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

/**
 * Downloads a journal article from its node page once the download is allowed: it hands over to
 * the page's PDF download (the purchase sheet for a signed-in user, sign-in otherwise) and puts the
 * download button back.
 */
public class NodeDownloadTask implements Runnable {
    public final JouNodeActivity activity;
    public final ViewAnimator animator;

    public NodeDownloadTask(JouNodeActivity activity, ViewAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void run() {
        if (animator != null) {
            animator.setDisplayedChild(0);
        }
        if (activity.downView != null && activity.downView.pdfExecView != null) {
            activity.downView.pdfExecView.performClick();
        }
    }
}
