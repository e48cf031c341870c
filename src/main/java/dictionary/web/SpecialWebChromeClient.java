/*
 * Mirrors page loading in DictionarySpecialActivity. Progress updates drive the activity's
 * progress view, and a received title fills its title view; when the page title is blank, the
 * activity's title field is used instead.
 */
package dictionary.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import task.DelayedRunnable;
import app.util.AppUtils;

import com.drarorel.reader.core.dictionary.main.DictionarySpecialActivity;

public class SpecialWebChromeClient extends WebChromeClient {

    public final DictionarySpecialActivity activity;

    public SpecialWebChromeClient(DictionarySpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.mProgressView.setVisibility(View.VISIBLE);
        activity.mProgressView.setProgress(newProgress);
        // Each update makes the progress view visible again. Only at 100 is a DelayedRunnable
        // built from this client posted on the progress view, with a 100 ms delay.
        if (newProgress == 100)
            activity.mProgressView.postDelayed(new DelayedRunnable(this, 1), 100);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.mTitleView.setText(AppUtils.defaultIfBlank(title, activity.title));
    }

}
