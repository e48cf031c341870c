/*
 * Keeps one lazily created Scheduler of each kind in a holder class, and each is exposed through a
 * Callable that returns it. The static block passes the book-loader, main, io and computation
 * tasks to SchedulerUtils.callScheduler in that order, and keeps the result for the io task as the
 * shared instance. Between the io and computation calls it reads InitHolder.INSTANCE.
 */
package registry;

import java.util.concurrent.Callable;

import app.scheduler.SchedulerUtils;
import reactive.Scheduler;
import schedulers.BookLoader;
import schedulers.ComputationScheduler;
import schedulers.InitHolder;
import schedulers.IoScheduler;
import schedulers.MainScheduler;

public final class Registry {

    /**
     * This is assigned once in the static block from what callScheduler returns for the io task.
     */
    public static final Scheduler instance    ;

    public static final class MainHolder {

        /**
         * A holder's scheduler is created only when that holder class is first initialized, which
         * happens when instance is first read, as in MainTask.call().
         */
        public static final Scheduler instance = new MainScheduler();

    }

    public static final class MainTask implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return MainHolder.instance;
        }

    }

    public static final class IoHolder {

        public static final Scheduler instance = new IoScheduler();

    }

    public static final class IoTask implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }

    }

    public static final class ComputationHolder {

        public static final Scheduler instance = new ComputationScheduler();

    }

    public static final class ComputationTask implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class BookLoaderHolder {

        public static final Scheduler instance = new BookLoader();

    }

    public static final class BookLoaderTask implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return BookLoaderHolder.instance;
        }
    }

    static {
        SchedulerUtils.callScheduler(new BookLoaderTask());
        SchedulerUtils.callScheduler(new MainTask());
        // Only this result is kept. The other calls are made for their effects, and their return
        // values are dropped.
        instance = SchedulerUtils.callScheduler(new IoTask());
        // 读取静态字段以触发InitHolder类的初始化
        InitHolder initHolder = InitHolder.INSTANCE;
        InitHolder initHolderAgain = InitHolder.INSTANCE;
        SchedulerUtils.callScheduler(new ComputationTask());
    }

}
