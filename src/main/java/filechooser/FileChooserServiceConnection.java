/*
 * Keeps the activity's b_4 in step with the bound service: it is set from the binder on connect
 * and cleared to null on disconnect, and listeners such as CreateFolderListener check it for null
 * before use.
 */
package filechooser;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import group.pals.android.lib.ui.filechooser.FileChooserActivity;
import group.pals.android.lib.ui.filechooser.services.a_2;

public class FileChooserServiceConnection implements ServiceConnection {

    public final FileChooserActivity activity;

    public FileChooserServiceConnection(FileChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        try {
            // A binder of another type throws here; the error is logged and b_4 keeps its previous
            // value.
            this.activity.b_4 = ((a_2.a_3) service).this$0;
        } catch (final Throwable t) {
            Log.e(FileChooserActivity.S, "mServiceConnection.onServiceConnected() -> " + t);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        this.activity.b_4 = null;
    }
}
