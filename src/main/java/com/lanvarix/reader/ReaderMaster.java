/*
 * Public entry point: open builds a BookOpenTask and starts it, and the listener reports the
 * outcome; @Keep preserves the class and the interface through code shrinking.
 */
package com.lanvarix.reader;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class ReaderMaster {

    public static void open(Application application, Context context, String path, String key, Listener listener) {
        BookOpenTask task = new BookOpenTask(application, context, path, key, listener);
        task.start();
    }

    @Keep
    public interface Listener {

        void onOpenProcess();

        void onOpenSuccess();

        void onOpenFailure();

    }

}
