/*
 * Process-wide holder of an Android Context; getContext throws until instance is set, then returns
 * that context's application context.
 */
package app.server;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Objects;

public class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static volatile AppContext instance;

    public Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    public static Context getContext() {
        Objects.requireNonNull(instance, "To initialize first");
        return instance.context.getApplicationContext();
    }
}
