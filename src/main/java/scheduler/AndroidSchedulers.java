/*
 * Provides one shared Scheduler that posts work to the main thread's Looper through a
 * HandlerScheduler held in a nested holder class. The static block copies it into the public field
 * and rethrows any failure through ExceptionHelper.propagate, so a failure surfaces as an error
 * while initializing this class.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import app.rx.core.Scheduler;
import util.collect.ExceptionHelper;

public final class AndroidSchedulers {

    public static final Scheduler scheduler;
    static {
        Scheduler main;
        try {
            main = MainSchedulerHolder.mainScheduler;
            if (main == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.propagate(e);
        }
        scheduler = main;
    }

    public static Scheduler getScheduler() {
        Scheduler scheduler = AndroidSchedulers.scheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }

    public static final class MainSchedulerHolder {
        public static final Scheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
