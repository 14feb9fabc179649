/*
 * Map strategy action that runs a function in the native thread and keeps its return value in the
 * ObjectRef shared with AsyncExecutor. In onEnd it passes a non-null value to the callback or
 * reports a null one under the tag "DirtyTask".
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DirtyTask extends AbstractStrategyAction {
    public final Function0 function;
    public final Function1 onEnd;
    public final String taskName;
    public final ObjectRef result;

    public DirtyTask(ObjectRef result, Function0 function, Function1 onEnd, String taskName) {
        this.result = result;
        this.function = function;
        this.onEnd = onEnd;
        this.taskName = taskName;
    }

    @Override
    public void runInNativeThread() {
        Object value = this.function.invoke();
        this.result.element = value;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        Object value = this.result.element;
        // A null result is reported and the callback is skipped, so the callback never receives
        // null.
        if (value != null) {
            Function1 callback = this.onEnd;
            value = this.result.element;
            callback.invoke(value);
        } else {
            AsyncExecutor.reportNullResult(AsyncExecutor.instance, this.taskName, "DirtyTask");
        }
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener options, DelayProvider params) {
        // Passes the given strategy through unchanged, unlike ForceRedrawTask, which substitutes
        // its own.
        this.applyStrategy(context, options, params);
    }
}
