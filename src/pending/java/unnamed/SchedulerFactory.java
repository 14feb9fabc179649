package unnamed;

import kotlin.NotImplementedError;

public final class SchedulerFactory {
    public static final CoroutineScopeCloser createScheduler() {
        CoroutineContext coroutineContext;
        try {
            // Falls back to an empty context when no main dispatcher is available, so building the
            // scope does not fail for that reason.
            coroutineContext = MainDispatchers.getInstance().getMain();
        } catch (IllegalStateException | NotImplementedError e) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return new CoroutineScopeCloser(coroutineContext.plus(CoroutineUtils.withDefaults$default(null, 1, null)));
    }
}
