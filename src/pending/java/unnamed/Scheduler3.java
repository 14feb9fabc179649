/*
 * Delay-scheduling contract: scheduleDelayed forwards by default to the main dispatcher from
 * MainDispatchers2, while scheduleWithCallback, which takes a continuation, has no default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

public interface Scheduler3 {

    default DisposableHandle scheduleDelayed(final long timeMillis, Runnable block, final CoroutineContext context) {
        return MainDispatchers2.getMainDispatcher().scheduleDelayed(timeMillis, block, context);
    }

    void scheduleWithCallback(final long timeMillis, final CancellableContinuation2<? super Unit> continuation);

}
