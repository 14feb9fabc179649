package pl.galnovex.common.map.task.generic;

import java.io.Serializable;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.rendering.RenderingFinishedListener;
import pl.galnovex.common.map.task.NativeTaskExecutor;

import unnamed.ClassTag;
import unnamed.MapContainer;
import unnamed.AbstractNativeTask;
import unnamed.DelayProvider;
import unnamed.EventBus2;

/**
 * Once the task ends, it refreshes the map if it dirtied it, then renders with the strategy the
 * subclass picks. It always runs on the exclusive executor.
 */
public abstract class DirtyNativeTask extends AbstractNativeTask implements Serializable, DelayProvider, RenderingFinishedListener {
    public static final boolean logging = true;
    private static final String LOG_TAG = ClassTag.of(DirtyNativeTask.class);

    private MapRenderingStrategy defaultRenderingStrategy() {
        // The force-render setting selects the forced variant of immediate rendering.
        boolean isForceRender = MapContainer.getInstance().isForceRenderEnabled();
        if (isForceRender) {
            return MapRenderingStrategy.FORCE_RENDER_IMMEDIATELY;
        } else {
            return MapRenderingStrategy.RENDER_IMMEDIATELY;
        }
    }

    private void reRenderMap() {
        // The refresh happens before the strategy is chosen, so a null strategy skips rendering
        // but not the refresh.
        if (dirtiesMap()) {
            currentMap.refresh();
        }
        MapRenderingStrategy mapRenderingStrategy = specifyRenderingStrategy();
        if (mapRenderingStrategy == null) {
            return;
        }
        // This task is both the listener and the context; its own listener callbacks do nothing.
        applyStrategy(mapRenderingStrategy, this, this);
    }

    public void applyStrategy(MapRenderingStrategy mapRenderingStrategy, RenderingFinishedListener rl, DelayProvider currentContext) {
        mapRenderingStrategy.render(rl, currentContext);
    }

    /**
     * Override this method to specify whether task has modified any data in
     * map and therefore map should redraw itself
     *
     * @return whether task "dirtied map" or not
     */
    public boolean dirtiesMap() {
        return true;
    }

    @Override
    public final EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public long getSuggestedDelayInMillis() {
        return 0;
    }

    @Override
    public void onEnd() {
        // Re-rendering is requested before the base end handling runs.
        if (reRenderAllowed()) {
            reRenderMap();
        }
        super.onEnd();
    }

    @Override
    public void onRenderingCanceled() {
    }

    @Override
    public void onRenderingFinished() {
    }

    /**
     * Whether the map may be re-rendered when the task ends.
     *
     * @return true by default
     */
    public boolean reRenderAllowed() {
        return true;
    }

    /**
     * Specify rendering strategy for this task. If null, no rendering will take place.
     *
     * @return the default strategy unless overridden
     */
    public MapRenderingStrategy specifyRenderingStrategy() {
        return defaultRenderingStrategy();
    }
}
