/*
 * HTTP callback for a UnitSubjectVisualFragment. A response body is parsed as JSON and passed to
 * the fragment's static handleResponse. A network failure or a parse error logs the exception and
 * switches the fragment's animator to child index 2. Responses that arrive after the fragment is
 * detached are dropped.
 */
package app.chart.callbacks;

import http.HttpCallback;

import util.StringUtil;

import com.drarorel.reader.core.chart.subs.fragment.UnitSubjectVisualFragment;

import image.ImageLoader;

import log.Logger2;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitSubjectResponseHandler extends HttpCallback {
    public final UnitSubjectVisualFragment fragment;
    public UnitSubjectResponseHandler(UnitSubjectVisualFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("sam failure  ")));
        // The animator may be null, for example before the fragment's views exist, so the child
        // switch is skipped then.
        if (this.fragment.mAnimator != null) {
            this.fragment.mAnimator.setDisplayedChild(2);
        }

    }

    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String)response;
        // isAdded stops a late response from updating a fragment that was removed before the
        // request finished.
        if (this.fragment.isAdded()) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                UnitSubjectVisualFragment.handleResponse(this.fragment, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed body reuses the failure path, so it logs and shows the same child 2
                // as a network error.
                onFailure(e);
            }
        }

    }
}
