/*
 * Routes an uncaught coroutine exception. A DispatchException is replaced by its cause; the
 * context's ExceptionHandler gets the exception when present, and otherwise
 * UncaughtExceptionDispatcher receives it.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrors {

    public static final void handleCoroutineException(CoroutineContext context, Throwable throwable) {
        Throwable original;
        if (!(throwable instanceof DispatchException)) {
            original = throwable;
        } else {
            original = ((DispatchException)throwable).getCause();
        }

        // The try covers both the handler lookup and the handler call. A throw from either is
        // dispatched together with the original through combineExceptions.
        try {
            ExceptionHandler handler = context.get(ExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, original);
                return;
            }
        } catch (Throwable error) {
            UncaughtExceptionDispatcher.dispatch(context, combineExceptions(original, error));
            return;
        }

        UncaughtExceptionDispatcher.dispatch(context, original);
    }

    public static final Throwable combineExceptions(Throwable original, Throwable error) {
        // When both are the same object it is returned as is, so it is never attached to itself as
        // suppressed.
        if (original == error) {
            return original;
        }

        // The handler's error becomes the cause, and the original is added as suppressed.
        RuntimeException combined = new RuntimeException("Exception while trying to handle coroutine exception", error);

        ThrowableUtils2.addSuppressed(combined, original);

        return combined;
    }
}
