/*
 * Scoped coroutine that treats a ChildCancelledException as already handled and cancels itself for
 * any other exception.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlin.coroutines.CoroutineContext;

public final class ChildAwareCompletion<T> extends ScopedCoroutine<T> {
    public ChildAwareCompletion(CoroutineContext crParent, Continuation<? super T> next) {
        super(crParent, next);
    }

    // A child's cancellation does not cancel this coroutine.
    @Override
    public boolean handleException(Throwable exception) {
        if (exception instanceof ChildCancelledException) {
            return true;
        }
        // Returns whatever cancelWithCause reports for the given cause.
        return cancelWithCause(exception);
    }
}
