/*
 * Runnable that calls ReaderManager.makeCover for the download receiver's activity on a thread
 * that has no looper yet, preparing one first for that call.
 */
package home.advert;

import android.os.Looper;

import app.dialog3.ReaderManager;

import com.drarorel.reader.core.navigator.main.HomeActivity;

public final class LooperTask implements Runnable {
    public final HomeActivity.DownloadCompleteReceiver host;
    public final String name;
    public final String value;
    public final int mode;

    public LooperTask(HomeActivity.DownloadCompleteReceiver host, String name, String value, int mode) {
        this.host = host;
        this.name = name;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Gives the running thread its own looper for the call below
        Looper.prepare();
        ReaderManager.makeCover(host.activity, name, value, mode);
        // loop blocks this thread until its looper is quit, so run does not return right after
        // makeCover.
        Looper.loop();
    }
}
