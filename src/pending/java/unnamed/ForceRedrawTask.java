/*
 * Strategy action that works like DirtyTask: it runs a function in the native thread and hands a
 * non-null result to the callback or reports a null one, tagged "DirtyForceRedraw". It always
 * requests the rendering strategy that forces a render with immediate cache invalidation.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ForceRedrawTask extends AbstractStrategyAction {
    public final Function0 function;
    public final Function1 onEnd;
    public final String taskName;
    public final ObjectRef result;

    public ForceRedrawTask(ObjectRef result, Function0 function, Function1 onEnd, String taskName) {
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
    public MapRenderingStrategy specifyRenderingStrategy() {
        // The same strategy is applied again in _applyStrategy, so both paths agree on it.
        return MapRenderingStrategy.FORCE_RENDER_WITH_INVALIDATE_CACHE_IMMEDIATELY;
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
            AsyncExecutor.reportNullResult(AsyncExecutor.instance, this.taskName, "DirtyForceRedraw");
        }
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener options, DelayProvider params) {
        // The strategy passed in is ignored and replaced by the fixed force-render one.
        this.applyStrategy(MapRenderingStrategy.FORCE_RENDER_WITH_INVALIDATE_CACHE_IMMEDIATELY, options, params);
    }
}
