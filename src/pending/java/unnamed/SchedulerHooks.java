package unnamed;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    /**
     * Read once into a local per call, so a concurrent change does not take effect mid-call.
     */
    public static volatile HookFunction<Callable<Scheduler5>, Scheduler5> callableHook;
    public static volatile HookFunction<Scheduler5, Scheduler5> schedulerHook;

    
    public static <T, R> R applyHook(HookFunction<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Throwable e) {
            // Any throwable from the hook goes to ErrorHandlerHooks.propagate and what it returns
            // is thrown.
            throw ErrorHandlerHooks.propagate(e);
        }
    }

    public static Scheduler5 applyCallableHook(HookFunction<Callable<Scheduler5>, Scheduler5> hook, Callable<Scheduler5> c) {
        Scheduler5 s = applyHook(hook, c);
        // A hook must not yield null; this fails at once instead of passing null on.
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return s;
    }

    public static Scheduler5 initScheduler(Callable<Scheduler5> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        HookFunction<Callable<Scheduler5>, Scheduler5> f = callableHook;

        if (f == null) {
            // Without a hook the callable is invoked directly.
            return initDirect(defaultScheduler);
        }

        return applyCallableHook(f, defaultScheduler);
    }

    public static Scheduler5 applySchedulerHook(Scheduler5 defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        HookFunction<Scheduler5, Scheduler5> f = schedulerHook;
        if (f == null) {
            // No hook installed: the scheduler is returned unchanged.
            return defaultScheduler;
        }
        return applyHook(f, defaultScheduler);
    }

    public static Scheduler5 initDirect(Callable<Scheduler5> defaultScheduler) {
        try {
            Scheduler5 scheduler = defaultScheduler.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            // Also catches the NullPointerException above, so it too goes through propagate.
            throw ErrorHandlerHooks.propagate(ex);
        }
    }
}
