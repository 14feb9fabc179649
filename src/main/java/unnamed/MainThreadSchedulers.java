/*
 * Supplies an RxJava scheduler that runs work on the Android main looper. The nested holder builds
 * a HandlerScheduler around a main-looper Handler. That scheduler passes through
 * SchedulerHooks.initScheduler once, when this class loads.
 */
package unnamed;

import io.reactivex.Scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
    public static final Scheduler mainThreadScheduler = SchedulerHooks.initScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainThreadSchedulers.MainThreadHolder.scheduler;
        }
    });

    public static Scheduler getMainThreadScheduler() {
        // Each call runs the stored scheduler through applySchedulerHook, so a hook installed
        // later still takes effect.
        return SchedulerHooks.applySchedulerHook(mainThreadScheduler);
    }

    // lazily created scheduler bound to the main looper
    public static final class MainThreadHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
