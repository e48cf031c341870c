/*
 * Entry activity for a tapped push notification. Both onCreate and onNewIntent pass their intent
 * to handleIntent, which reads the intent's data Uri. If AppUtils.isAppAlive reports the app
 * running, the Uri is routed through AppUtils.routeAnnotated with the UriRouterProxy instance.
 * Otherwise the Uri goes to ActivityLauncher.launchHome and the activity finishes.
 */
package com.drarorel.reader.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import callback.ServiceCallback;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

import com.drarorel.reader.router.UriRouterProxy;

import log.Logger2;

public class PushProxy extends AppCompatActivity {

    public final void handleIntent(Intent intent) {
        try {
            Logger2.log(intent.toString());
            Uri content = intent.getData();
            if (AppUtils.isAppAlive(this)) {
                // The activity closes only on notifyStart or notifyEnd; notifyFailure leaves it
                // open.
                final ServiceCallback callback = new ServiceCallback() {
                    @Override
                    public void notifyStart(String indicate, Context context) {
                        finish();
                    }

                    @Override
                    public void notifyEnd(String indicate, Context context) {
                        finish();
                    }

                    @Override
                    public void notifyFailure(String indicate, Context context) {
                    }
                };
                AppUtils.routeAnnotated(this, content, UriRouterProxy.getInstance(), callback);
            } else {
                ActivityLauncher.launchHome(this, content);
                finish();
            }
        } catch (Exception ignore) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
