/*
 * Wraps an HTTP callback so results reach the subclass's handleSuccess or handleFailure only while
 * the owning Activity is alive or the owning Fragment is attached; otherwise the result is
 * dropped.
 */
package app.net;

import http.HttpCallback;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import okhttp3.Headers;

/**
 * Activity/Fragment用的ResponseHandler，页面失效后不再回调
 */
public abstract class ActivityResponseHandler extends HttpCallback {

    public Activity activity;
    public Fragment fragment;

    public ActivityResponseHandler(Activity activity) {
        this.activity = activity;
    }
    public ActivityResponseHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With the Fragment constructor activity is null, so only isAdded decides; with the Activity
     * constructor fragment is null, so only isDestroyed decides.
     */
    public final boolean isActive()
    {
        if(activity == null || activity.isDestroyed())
        {
            if(fragment == null || !fragment.isAdded())
                return false;
        }
        return true;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String) response;
        if(isActive())
            handleSuccess(statusCode, headers, body);
    }

    @Override
    public void onFailure(Exception e) {
        if(isActive())
            handleFailure(e);
    }

    public abstract void handleSuccess(int statusCode, Headers headers, String response);
    public abstract void handleFailure(Exception e);


}
