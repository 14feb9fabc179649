/*
 * Builds coroutine scopes and camera thread objects for injection.
 */
package unnamed;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import dagger.internal.Preconditions;
import androidx.camera.camera2.pipe.config.ThreadConfigModule;
import androidx.camera.camera2.pipe.core.Threads;
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime;
import kotlinx.coroutines.Job;

public final class SchedulerFactory {
    public static final CoroutineScopeCloser createScheduler() {
        CoroutineContext coroutineContext;
        // Prefers the immediate main dispatcher so work already on the main thread runs without a
        // re-dispatch.
        try {
            coroutineContext = Dispatchers.getMain().getImmediate();
        } catch (IllegalStateException | NotImplementedError e) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        // A SupervisorJob keeps one failing child from cancelling the rest of the scope.
        return new CoroutineScopeCloser(coroutineContext.plus(SupervisorKt.SupervisorJob(null)));
    }

    /**
     * Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static Threads create(ThreadConfigModule module, CameraPipeLifetime lifetime,
            Job job) {
        return Preconditions.checkNotNullFromProvides(module.provideThreads(lifetime, job));
    }
}
