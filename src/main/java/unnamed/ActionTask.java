/*
 * An abstract task that runs on the native thread under the EXCLUSIVE executor and re-renders the
 * map when it ends. In onEnd it may invalidate currentMap, then renders with the strategy from
 * specifyRenderingStrategy(), passing itself as both the rendering listener and the delay
 * provider. If that strategy is FORCE_RENDER_WITH_INVALIDATE_CACHE_IMMEDIATELY, it also queues a
 * short delayed MapScrollTask. task(Runnable) builds a task whose native work is just that
 * Runnable and which keeps every default.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.rendering.RenderingFinishedListener;
import java.io.Serializable;

public abstract class ActionTask extends AbstractNativeTask implements Serializable, DelayProvider, RenderingFinishedListener {
    protected static final boolean logging = true;
    private static final String LOG_TAG = LogUtils2.tagFor(ActionTask.class);

    /**
     * Picks FORCE_RENDER_IMMEDIATELY while MapContainer has force rendering enabled, otherwise
     * RENDER_IMMEDIATELY.
     */
    private MapRenderingStrategy defaultRenderingStrategy() {
        return MapContainer.getInstance().isForceRenderEnabled() ? MapRenderingStrategy.FORCE_RENDER_IMMEDIATELY : MapRenderingStrategy.RENDER_IMMEDIATELY;
    }

    private void reRenderMap() {
        boolean isActionWithImportMapBeforeReRender = dirtiesMap();

        // Invalidation comes before the strategy lookup, so it still happens when the strategy is
        // null and nothing is rendered.
        if (isActionWithImportMapBeforeReRender) {
            currentMap.invalidate();
        }

        MapRenderingStrategy ex = specifyRenderingStrategy();

        if (ex == null) {
            return;
        }
        // Passing this as the listener and delay provider means this task's
        // onRenderingFinished/onRenderingCanceled and getSuggestedDelayInMillis (0 by default)
        // drive the render.
        applyStrategy(ex, this, this);
    }

    public void applyStrategy(MapRenderingStrategy renderWithPublishDataWithCallbackAndPostponeMs, RenderingListener renderingListener, DelayProvider suggestedDelayProvider) {
        // The listener must also implement RenderingFinishedListener, or this cast throws
        // ClassCastException.
        renderWithPublishDataWithCallbackAndPostponeMs.render((RenderingFinishedListener) renderingListener, suggestedDelayProvider);
    }

    public abstract void _applyStrategy(MapRenderingStrategy renderWithPublishDataWithCallbackAndPostponeMs, RenderingListener renderingListener, DelayProvider suggestedDelayProvider);

    /**
     * Defaults to true, so every task invalidates the map before re-rendering unless a subclass
     * overrides this.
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
        if (reRenderAllowed()) {
            reRenderMap();
        }

        // specifyRenderingStrategy() is called again here and decides this step even when
        // reRenderAllowed() returned false.
        if (specifyRenderingStrategy() == MapRenderingStrategy.FORCE_RENDER_WITH_INVALIDATE_CACHE_IMMEDIATELY) {
            // Moves the map by 0.005 on both axes and runs after a 150 ms delay.
            AbstractNativeTask buj = new MapScrollTask(0.005F, 0.005F);
            buj.setDelayBeforeExecutionInMillis(150L);
            EventBus2.getInstance().submit(buj);
        }
        super.onEnd();
    }

    public boolean reRenderAllowed() {
        return true;
    }

    @Override
    public void onRenderingCanceled() {
    }

    @Override
    public void onRenderingFinished() {
    }

    /**
     * Returning null makes reRenderMap skip rendering.
     */
    public MapRenderingStrategy specifyRenderingStrategy() {
        return defaultRenderingStrategy();
    }

    public static ActionTask task(final Runnable runnable) {
        return new ActionTask() {
            @Override
            public void runInNativeThread() {
                runnable.run();
            }

            @Override
            public void _applyStrategy(MapRenderingStrategy ex, RenderingListener ri, DelayProvider uv) {
                applyStrategy(ex, ri, uv);
            }
        };
    }
}
