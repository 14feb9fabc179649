/*
 * Native task that runs on the caller's executor type. runInNativeThread rethrows any exception
 * from the function after logging it when a logger exists; otherwise it stores the result in the
 * shared ObjectRef, and onEnd then hands that result to the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ExecutorNativeTask extends AbstractNativeTask {
    public final Function0 function;
    public final ObjectRef result;
    public final String taskName;
    public final EventBus2.ExecutorType executor;
    public final Function1 onEnd;

    public ExecutorNativeTask(ObjectRef result, Function0 function, String taskName, Function1 onEnd, EventBus2.ExecutorType executor) {
        this.result = result;
        this.function = function;
        this.taskName = taskName;
        this.onEnd = onEnd;
        this.executor = executor;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return this.executor;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        Object value = this.result.element;
        // There is no null check here: the callback receives null when the function returned null
        // or the ref was never written.
        this.onEnd.invoke(value);
    }

    @Override
    public void runInNativeThread() {
        // The rethrow keeps the original exception, so logging never hides a failure.
        try {
            Object value = this.function.invoke();
            this.result.element = value;
        } catch (Exception exception) {
            Logger5 log;
            if ((log = AsyncExecutor.getLogger()) != null) {
                log.wtf(exception, "Exception in task '%s': %s", this.taskName, exception.getMessage());
            }

            throw exception;
        }
    }
}
