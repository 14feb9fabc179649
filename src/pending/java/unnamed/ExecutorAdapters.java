/*
 * Converts between coroutine dispatchers and java.util.concurrent executors, unwrapping an object
 * that already wraps the other kind instead of wrapping it again.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ExecutorAdapters {

    public static final Executor asExecutor(CoroutineDispatcher $receiver) {
        Executor executor;
        Executor asExecutor;
        ExecutorBackedDispatcher executorBackedDispatcher;
        if ($receiver instanceof ExecutorBackedDispatcher) {
            executorBackedDispatcher = (ExecutorBackedDispatcher) $receiver;
        } else {
            executorBackedDispatcher = null;
        }
        // An ExecutorBackedDispatcher with a non-null executor gives back that executor; any other
        // dispatcher, or a null executor, is wrapped in a DispatcherExecutor.
        if (executorBackedDispatcher != null && (asExecutor = executorBackedDispatcher.getExecutor()) != null) {
            executor = asExecutor;
        } else {
            executor = new DispatcherExecutor($receiver);
        }
        return executor;
    }

    public static final CoroutineDispatcher asCoroutineDispatcher(Executor $receiver) {
        CoroutineDispatcher dispatcher;
        CoroutineDispatcher asCoroutineDispatcher;
        DispatcherExecutor dispatcherExecutor;
        if ($receiver instanceof DispatcherExecutor) {
            dispatcherExecutor = (DispatcherExecutor) $receiver;
        } else {
            dispatcherExecutor = null;
        }
        // Likewise a DispatcherExecutor returns its dispatcher field if set; any other executor
        // gets a new ExecutorDispatcher on each call.
        if (dispatcherExecutor != null && (asCoroutineDispatcher = dispatcherExecutor.dispatcher) != null) {
            dispatcher = asCoroutineDispatcher;
        } else {
            dispatcher = new ExecutorDispatcher($receiver);
        }
        return dispatcher;
    }
}
