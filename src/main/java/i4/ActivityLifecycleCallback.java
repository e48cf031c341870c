package i4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.drarorel.reader.app.ReaderApplication;

/**
 * Registered by ReaderApplication. Keeps ReaderApplication.currentActivity pointing at the activity
 * in the foreground; it is cleared when that activity is destroyed.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public final ReaderApplication application;

    public ActivityLifecycleCallback(ReaderApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ReaderApplication.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ReaderApplication.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity that is still recorded is dropped, so it is not kept alive.
        if (ReaderApplication.currentActivity == activity) {
            ReaderApplication.currentActivity = null;
        }
    }
}
