/*
 * Mirrors page loading in DictionarySpecialListActivity. Progress updates drive the activity's
 * progress view, and a received title fills its title view; when the page title is blank, the
 * activity's name is used instead.
 */
package dictionary.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.audio.callbacks.UiTask;
import app.util.AppUtils;

import com.drarorel.reader.core.dictionary.main.DictionarySpecialListActivity;

public class SpecialListWebChromeClient extends WebChromeClient {

    public final DictionarySpecialListActivity activity;

    public SpecialListWebChromeClient(DictionarySpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.mProgressView.setVisibility(View.VISIBLE);
        activity.mProgressView.setProgress(newProgress);
        // Each update makes the progress view visible again. Only at 100 is a UiTask built from
        // this client posted on the progress view, with a 100 ms delay.
        if (newProgress == 100)
            activity.mProgressView.postDelayed(new UiTask(this, 5), 100);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.mTitleView.setText(AppUtils.defaultIfBlank(title, activity.name));
    }

}
