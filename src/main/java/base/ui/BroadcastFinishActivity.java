/*
 * Activity base that closes itself when a local broadcast with the invoice finish action arrives,
 * so one sender can close each open screen built on it. The receiver is registered in onCreate and
 * unregistered in onDestroy, which ties its lifetime to the activity.
 */
package base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import util.StringUtil;

import app.ui.base2.ConditionalStatusBarActivity;
import app.util.AppUtils;

public abstract class BroadcastFinishActivity extends ConditionalStatusBarActivity {
    public FinishReceiver finishReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishReceiver = new FinishReceiver();
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.invoice.finish");
        AppUtils.registerLocalReceiver(this, finishReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, finishReceiver);
    }

    // Closes this screen when the invoice finish broadcast arrives
    public class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This string must match the filter's action in onCreate; changing only one of them
            // stops the screen from closing.
            if (intent.getAction().equals("com.drarorel.reader.invoice.finish")) {
                finish();
            }
        }
    }
}
