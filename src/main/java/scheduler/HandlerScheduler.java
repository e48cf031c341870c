/*
 * Scheduler that runs tasks on the thread of a given Android Handler by posting each one as a
 * callback message, with the delay converted to milliseconds. Every task is wrapped in
 * ScheduledRunnable, which reports thrown errors and can be cancelled by removing its pending
 * message. Workers tag their messages with themselves, so disposing a worker removes all of its
 * pending tasks at once.
 */
package scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.rx.cancel.Disposable;
import app.rx.core.Scheduler;
import app.rx.disposable.EmptyQueue;
import app.scheduler.SchedulerUtils;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        // Workers are made with async false, so their messages are never marked asynchronous.
        return new HandlerWorker(handler, false);
    }

    @NonNull
    @SuppressLint("NewApi")
    @Override
    public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);

        // toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable task;

        public ScheduledRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // Removes the pending message whose callback is this object; a task that is already
            // running is not stopped.
            this.handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable e) {
                // Errors go to SchedulerUtils.reportUncaught instead of escaping into the
                // Handler's message dispatch.
                SchedulerUtils.reportUncaught(e);
            }
        }
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @NonNull
        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
            if (run == null)
                throw new NullPointerException("run == null");
            if (unit == null)
                throw new NullPointerException("unit == null");

            if (disposed) {
                return EmptyQueue.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            // Tagging the message with this worker lets dispose remove every pending message of
            // this worker, and no others, through removeCallbacksAndMessages(this).
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Checked again because dispose may run on another thread between the first check and
            // the send; the task just posted is then withdrawn.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyQueue.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }
    }
}
