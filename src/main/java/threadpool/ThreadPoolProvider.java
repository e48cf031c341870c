package threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Hands out the executor on which the HTTP helpers deliver their answers: it runs each task on
 * the main thread, where callbacks may touch views.
 */
public class ThreadPoolProvider {

    public static final ThreadPoolProvider instance = new ThreadPoolProvider();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor = handler::post;

    public Executor executor() {
        return mainExecutor;
    }
}
