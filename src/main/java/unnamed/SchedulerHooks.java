/*
 * Static hook points through which RxJava schedulers pass. initScheduler feeds the default
 * callable to callableHook when one is set, otherwise calls it directly; applySchedulerHook passes
 * a scheduler through schedulerHook or returns it unchanged. Both hooks are volatile and read once
 * into a local, so replacing a hook mid-call does not affect that call. Null inputs and a null
 * scheduler from a callable or callable hook raise NullPointerException.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    public static volatile Function<Callable<Scheduler>, Scheduler> callableHook;
    public static volatile Function<Scheduler, Scheduler> schedulerHook;

    
    /**
     * Generic wrapper used by both hook paths, so every hook failure surfaces as an unchecked
     * throwable.
     */
    public static <T, R> R applyHook(Function<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Throwable e) {
            // Any throwable from the hook goes to Exceptions.propagate and what it returns
            // is thrown.
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> hook, Callable<Scheduler> c) {
        Scheduler s = applyHook(hook, c);
        // A callable hook that yields null is rejected here instead of handing a null scheduler
        // on.
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return s;
    }

    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Local copy keeps the null check and the call on the same hook even if another thread
        // swaps it.
        Function<Callable<Scheduler>, Scheduler> f = callableHook;

        if (f == null) {
            return initDirect(defaultScheduler);
        }

        return applyCallableHook(f, defaultScheduler);
    }

    public static Scheduler applySchedulerHook(Scheduler defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = schedulerHook;
        if (f == null) {
            return defaultScheduler;
        }
        // Unlike the callable path, a null returned by schedulerHook is passed back unchecked.
        return applyHook(f, defaultScheduler);
    }

    public static Scheduler initDirect(Callable<Scheduler> defaultScheduler) {
        try {
            // A checked exception from call is wrapped by Exceptions.propagate; the
            // NullPointerException below is also caught and rethrown unchanged, being unchecked.
            Scheduler scheduler = defaultScheduler.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }
}
