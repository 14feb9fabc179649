/*
 * Abstract main dispatcher that also implements Scheduler3 and uses that interface's default
 * scheduleDelayed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

public abstract class CoroutineDispatcherBase extends MainCoroutineDispatcher implements Scheduler3 {


    @Override
    public DisposableHandle scheduleDelayed(long timeMillis, Runnable block, CoroutineContext context) {
        return Scheduler3.super.scheduleDelayed(timeMillis, block, context);
    }
}
