/*
 * Turns a render request into a MapRenderTask and submits it to the NativeTaskExecutor singleton.
 * Each constant supplies createRenderTask, which decides whether the task is marked ready, whether
 * it is flagged to skip rendering, and whether its native run first clears the engine cache. The
 * shared render, renderWithNavigation and submitRender methods take that task, attach the listener
 * and, on the navigation path, the navigation and GPS state, then submit it. The delayed constants
 * do the same but first copy the DelayProvider's suggested delay onto the task.
 */
package pl.galnovex.common.map.rendering;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;

import pl.galnovex.common.map.task.NativeTaskExecutor;

import unnamed.MapRenderTask;
import unnamed.DelayProvider;

/**
 * Each constant decides how a render request becomes a MapRenderTask and how it is queued. The base
 * methods submit the task at once. RENDER_DELAYED and FORCE_RENDER_DELAYED override them to
 * schedule the task after the context's suggested delay.
 */
public enum MapRenderingStrategy {
    /**
     * Builds a plain task without markReady, the same as RENDER_IMMEDIATELY; it becomes ready only
     * on the renderWithNavigation path, which marks it.
     */
    FIRST_RENDER_AFTER_LOAD{
        @Override
        public MapRenderTask createRenderTask() {
            return new MapRenderTask();
        }

    },
    FORCE_RENDER_IMMEDIATELY {
        @Override
        public MapRenderTask createRenderTask() {
            MapRenderTask task = new MapRenderTask();
            task.markReady();
            return task;
        };

    },
    /**
     * Same as FORCE_RENDER_IMMEDIATELY plus markSkipRender; what that flag changes is decided
     * inside MapRenderTask.
     */
    FORCE_RENDER_SIMPLIFIED_IMMEDIATELY{
        @Override
        public MapRenderTask createRenderTask() {
            MapRenderTask task = new MapRenderTask();
            task.markReady();
            task.markSkipRender();
            return task;
        }

    },
    /**
     * Clears the engine's rendering cache on the native thread, then renders forced.
     */
    FORCE_RENDER_WITH_INVALIDATE_CACHE_IMMEDIATELY{
        @Override
        public MapRenderTask createRenderTask() {
            // An anonymous subclass puts the cache clear on the native thread, directly before the
            // normal run; calling super keeps the ordinary render work after the clear.
            MapRenderTask task = new MapRenderTask() {
                @Override
                public void runInNativeThread() {
                    Automapa.clearRenderingCache();
                    super.runInNativeThread();
                }
            };
            task.markReady();
            return task;
        }

    },
    RENDER_IMMEDIATELY{
        @Override
        public MapRenderTask createRenderTask() {
            return new MapRenderTask();
        }

    },
    RENDER_DELAYED {
        @Override
        public void render(final RenderingFinishedListener listener, DelayProvider renderingContext) {
            MapRenderTask renderTask=createRenderTask();
            // The delay is read once, when the task is built, so a later change in the provider
            // does not move an already queued task.
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener2(listener);
            NativeTaskExecutor.getInstance().submit(renderTask);
        }

        @Override
        public MapRenderTask createRenderTask() {
            return new MapRenderTask();
        }

        @Override
        public void renderWithNavigation(final RenderingFinishedListener listener, final DelayProvider renderingContext, NavigationInfo navigationInfo, GpsState gpsState) {
            MapRenderTask renderTask=createRenderTask();
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener2(listener);
            renderTask.withNavigationInfo(navigationInfo);
            renderTask.withGpsState(gpsState);
            // markReady is called even though this constant's createRenderTask leaves tasks not
            // ready, so navigation-driven renders are always queued ready.
            renderTask.markReady();
            NativeTaskExecutor.getInstance().submit(renderTask);
        }

        @Override
        public void submitRender() {
            // Unlike render, this path sets no delay and no listener.
            NativeTaskExecutor.getInstance().submit(createRenderTask());
        }

    },
    FORCE_RENDER_DELAYED{
        @Override
        public void render(final RenderingFinishedListener listener, DelayProvider renderingContext) {
            // Differs from RENDER_DELAYED only in createRenderTask, which marks the task ready.
            MapRenderTask renderTask=createRenderTask();
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener2(listener);
            NativeTaskExecutor.getInstance().submit(renderTask);
        }

        @Override
        public MapRenderTask createRenderTask() {
            MapRenderTask task = new MapRenderTask();
            task.markReady();
            return task;
        }

        @Override
        public void renderWithNavigation(final RenderingFinishedListener listener, final DelayProvider renderingContext, NavigationInfo navigationInfo, GpsState gpsState) {
            MapRenderTask renderTask=createRenderTask();
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener2(listener);
            renderTask.withNavigationInfo(navigationInfo);
            renderTask.withGpsState(gpsState);
            renderTask.markReady();
            NativeTaskExecutor.getInstance().submit(renderTask);
        }

        @Override
        public void submitRender() {
            NativeTaskExecutor.getInstance().submit(createRenderTask());
        }

    };

    /**
     * Default path: no delay is set, so the task runs as soon as the executor takes it; the
     * listener is attached before submit so it is in place when the task runs.
     */
    public void render(final RenderingFinishedListener listener, DelayProvider renderingContext) {
        MapRenderTask renderTask=createRenderTask();
        renderTask.setListener2(listener);
        NativeTaskExecutor.getInstance().submit(renderTask);
    }

    /**
     * Sets the task's ready and skip flags and, for the cache constant, its native-thread
     * behaviour.
     */
    public abstract MapRenderTask createRenderTask();

    /**
     * markReady here makes every constant that does not override this method submit a ready task
     * on the navigation path, including the non-forced ones.
     */
    public void renderWithNavigation(final RenderingFinishedListener listener, final DelayProvider renderingContext, NavigationInfo navigationInfo, GpsState gpsState) {
        MapRenderTask renderTask=createRenderTask();
        renderTask.setListener2(listener);
        renderTask.withNavigationInfo(navigationInfo);
        renderTask.withGpsState(gpsState);
        renderTask.markReady();
        NativeTaskExecutor.getInstance().submit(renderTask);
    }

    /**
     * Submits a task with no listener, no delay and no navigation data.
     */
    public void submitRender() {
        NativeTaskExecutor.getInstance().submit(createRenderTask());
    }
}
