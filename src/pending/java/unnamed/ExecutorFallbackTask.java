/*
 * Native task that runs on the executor type the caller chose and stores the function's result in
 * the shared ObjectRef. Any exception from the function is rethrown after being logged when a
 * logger exists. In onEnd the callback runs only for a non-null result; a null result is reported
 * with the executor type's name as its tag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ExecutorFallbackTask extends AbstractNativeTask {
    public final Function0 function;
    public final Function1 onEnd;
    public final String taskName;
    public final EventBus2.ExecutorType executor;
    public final ObjectRef result;

    public ExecutorFallbackTask(ObjectRef result, Function0 function, String taskName, Function1 onEnd, EventBus2.ExecutorType executor) {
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
        if (value != null) {
            Function1 callback = this.onEnd;
            value = this.result.element;
            callback.invoke(value);
        } else {
            // The tag is the executor type's toString, so each report shows which executor ran the
            // task.
            AsyncExecutor.reportNullResult(AsyncExecutor.instance, this.taskName, this.executor.toString());
        }
    }

    @Override
    public void runInNativeThread() {
        // The exception is rethrown unchanged, so the failure still reaches whoever calls
        // runInNativeThread, and the result is left unset.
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
