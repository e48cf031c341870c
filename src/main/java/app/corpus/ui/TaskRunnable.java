/*
 * Runs one of several deferred actions chosen by kind, casting the untyped target and payload to
 * what that kind expects. A mismatched pair therefore fails with ClassCastException only when run.
 * Kind 0 shows a corpus sub-holder, 1 sends an error message to a listener, and 2 enqueues a
 * record and makes a cover for each file. Kind 3 forwards an exception to a request callback, and
 * any other kind copies fonts.
 */
package app.corpus.ui;

import android.content.Context;
import android.os.Looper;

import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.corpus.main.activity.CorpusActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.dialog3.LoadingDialog2;
import app.dialog3.ReaderManager;
import app.download.DownloadUtils;
import app.net.okhttp.OkHttpClientManager;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;
import events.EventDispatcher;
import net.rentarex.RequestCallback;
import org.geometerplus.android.fbreader.util.FontManager;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CorpusActivity) this.target).showSubHolder(((COR0004) this.payload).getCode());
                return;
            case 1:
                ((EventDispatcher.MessageListener) ((EventDispatcher.Listener) this.target)).onMessage("onError " + ((Throwable) this.payload));
                return;
            case 2:
                LoadingDialog2 loadingDialog2 = (LoadingDialog2) this.target;
                ArrayList files = (ArrayList) this.payload;
                Objects.requireNonNull(loadingDialog2);
                // Looper.prepare throws if this thread already has a Looper, so kind 2 must run on
                // a thread that has none, such as a plain worker thread.
                Looper.prepare();
                for (int i = 0; i < files.size(); i++) {
                    File file = (File) files.get(i);
                    long length = file.length();
                    String absolutePath = file.getAbsolutePath();
                    // The extension follows the last '.', and the name lies between the last '/'
                    // and the last '.'. For example "/x/Book.PDF" gives "pdf" and "Book". A '.'
                    // only before the last '/' counts as none: the name runs to the end.
                    int dot = absolutePath.lastIndexOf(".") < absolutePath.lastIndexOf("/") ? -1 : absolutePath.lastIndexOf(".");
                    String scheme = absolutePath.substring(dot + 1).toLowerCase();
                    String trim = absolutePath.substring(absolutePath.lastIndexOf("/") + 1, dot < 0 ? absolutePath.length() : dot).trim();
                    // The trimmed name is hashed here, and the same hash is passed to makeCover
                    // below, so the record and the cover for a file get the same key.
                    DownloadUtils.enqueueDownloadWithMeta(UserPrefs.getLoginName(), DensityUtils.hash(trim), trim, absolutePath, scheme, length, 2, 1, AppUtils.validateCodeType(trim));
                    ReaderManager.makeCover(loadingDialog2.activity, ((File) files.get(i)).getPath(), DensityUtils.hash(trim), 9999);
                }
                // The handler message is sent only when the dialog exists; with no dialog, nothing
                // is dismissed or signalled.
                if (loadingDialog2.dialog != null) {
                    loadingDialog2.dialog.dismiss();
                    if (loadingDialog2.handler != null) {
                        loadingDialog2.handler.obtainMessage().sendToTarget();
                    }
                }
                // loop blocks here handling this thread's messages until the Looper quits, so run
                // does not return before that.
                Looper.loop();
                return;
            case 3:
                RequestCallback requestCallback = (RequestCallback) this.target;
                Exception exc = (Exception) this.payload;
                OkHttpClientManager okHttpClientManager = OkHttpClientManager.instance;
                requestCallback.onFailure(exc);
                return;
            default:
                // The default covers every kind other than 0 to 3, including negative ones.
                FontManager.copyFonts((Context) this.target, (ArrayList) this.payload);
                return;
        }
    }
}
