/*
 * Mirrors page-load progress on CheckStudentActivity's mProgressView. Every update makes the bar
 * visible with the current value; reaching 100 posts ViewUpdateRunnable type 0, which hides the
 * bar 100 ms later.
 */
package app.callback2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drarorel.reader.core.account.main.activity.CheckStudentActivity;

@SuppressWarnings("unused")
public class ProgressWebChromeClient extends WebChromeClient {

    public final CheckStudentActivity activity;

    public ProgressWebChromeClient(CheckStudentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        activity.mProgressView.setVisibility(View.VISIBLE);
        activity.mProgressView.setProgress(progress);
        if (progress == 100) {
            activity.mProgressView.postDelayed(new ViewUpdateRunnable(this, 0), 100);
        }
    }

}
