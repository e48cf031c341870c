/*
 * Base activity whose inner broadcast receiver passes the receiving Context to the subclass's
 * onContextReceived on each broadcast, ignoring the intent.
 */
package app.corpus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.base2.StatusBarActivity;

public abstract class BaseContextReceiverActivity extends StatusBarActivity {
    public ContextReceiver receiver;

    public abstract void onContextReceived(Context context);

    public class ContextReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onContextReceived(context);
        }
    }
}
