/*
 * Drives the card activity's progress bar from WebView loading progress. Every update shows the
 * bar and sets its value. At 100 percent it posts a DelayedRunnable to the bar that runs after 100
 * ms.
 */
package app.voucher.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drarorel.reader.core.voucher.main.activity.BookCnkiCardActivity;

import task.DelayedRunnable;

public class CardActivityChromeClient extends WebChromeClient {

    public final BookCnkiCardActivity activity;

    public CardActivityChromeClient(BookCnkiCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.mProgressView.setVisibility(View.VISIBLE);
        activity.mProgressView.setProgress(newProgress);
        if (newProgress == 100) {
            activity.mProgressView.postDelayed(new DelayedRunnable(this,14), 100L);
        }
    }

    /**
     * Only delegates to the default handling, so the title is not shown anywhere.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
