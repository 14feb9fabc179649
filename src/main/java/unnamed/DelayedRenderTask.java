/*
 * Native task that passes its float value to the renderer's setBuildingHeight on the native thread
 * and asks for forced delayed rendering. It suggests a 500 ms delay and can be grouped with
 * following tasks of the same type.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

public class DelayedRenderTask extends ActionTask {

    public static final String TAG = LogUtils2.tagFor(unnamed.DelayedRenderTask.class);

    public final float delayMillis;
    public final AutoMapaWrapper renderer;

    public DelayedRenderTask(AutoMapaWrapper renderer, float delayMillis) {
        super();
        this.delayMillis = delayMillis;
        this.renderer = renderer;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy outStrategy, RenderingListener renderingListener,
                               DelayProvider params) {
        applyStrategy(outStrategy, renderingListener, params);
    }

    @Override
    public long getSuggestedDelayInMillis() {
        return 500;
    }

    @Override
    public boolean isGroupable() {
        return true;
    }

    @Override
    public void runInNativeThread() {
        renderer.setBuildingHeight(delayMillis);
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy() {
        return MapRenderingStrategy.FORCE_RENDER_DELAYED;
    }

    @Override
    public boolean tryToGroup(AbstractNativeTask next, MapData mapData) {
        // The next task is grouped only when it is also a DelayedRenderTask; mapData is not
        // consulted.
        return next instanceof DelayedRenderTask;
    }
}
