/*
 * HTTP callback for a WordVisualLandscapeTwoLineFragment. It parses the response body as JSON and
 * passes it to the fragment's static handleResult. A network failure or a JSON parse error
 * switches the animator to child index 2 when the animator exists.
 */
package app.chart.callbacks;

import http.HttpCallback;

import com.drarorel.reader.core.chart.subs.fragment.WordVisualLandscapeTwoLineFragment;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class WordVisualResponseHandler extends  HttpCallback {

    public final WordVisualLandscapeTwoLineFragment fragment;

    public WordVisualResponseHandler(WordVisualLandscapeTwoLineFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(Exception e) {
        if (this.fragment.mAnimator != null) {
            this.fragment.mAnimator.setDisplayedChild(2);
        }

    }

    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String)response;
        // With no context the fragment is detached, so the response is ignored instead of updating
        // views that are gone.
        if (this.fragment.getContext() != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                WordVisualLandscapeTwoLineFragment.handleResult(this.fragment, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                // An unparsable body falls back to onFailure, so the UI shows the same child 2 as
                // a failed request.
                onFailure(e);
            }
        }

    }
}
