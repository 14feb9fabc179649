package pl.galnovex.common.map.rendering;

import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;

import unnamed.RenderTask;
import unnamed.RenderScheduler;
import unnamed.RenderingContext;

/**
 * Each constant decides how a render request becomes a RenderTask and how it is queued. The base
 * methods submit the task at once. RENDER_DELAYED and FORCE_RENDER_DELAYED override them to
 * schedule the task after the context's suggested delay.
 */
public enum MapRenderingStrategy {
    /**
     * Builds the same plain task as RENDER_IMMEDIATELY; the two constants differ only in identity.
     */
    FIRST_RENDER_AFTER_LOAD{
        @Override
        public RenderTask createRenderTask() {
            return new RenderTask();
        }

    },
    FORCE_RENDER_IMMEDIATELY {
        @Override
        public RenderTask createRenderTask() {
            RenderTask task = new RenderTask();
            task.forceRender();
            return task;
        };

    },
    /**
     * Marks the task both forced and simplified; the other forced constants set only forceRender.
     */
    FORCE_RENDER_SIMPLIFIED_IMMEDIATELY{
        @Override
        public RenderTask createRenderTask() {
            RenderTask task = new RenderTask();
            task.forceRender();
            task.simplify();
            return task;
        }

    },
    RENDER_IMMEDIATELY{
        @Override
        public RenderTask createRenderTask() {
            return new RenderTask();
        }

    },
    /**
     * Uses a plain task but schedules it with the context's suggested delay instead of submitting
     * it.
     */
    RENDER_DELAYED {
        @Override
        public void render(final RenderingFinishedListener listener, RenderingContext renderingContext) {
            RenderTask renderTask=createRenderTask();
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener(listener);
            RenderScheduler.getInstance().getQueue().schedule(renderTask);
        }

        @Override
        public RenderTask createRenderTask() {
            return new RenderTask();
        }

        @Override
        public void renderWithNavigation(final RenderingFinishedListener listener, final RenderingContext renderingContext, NavigationInfo navigationInfo, GpsState gpsState) {
            RenderTask renderTask=createRenderTask();
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener(listener);
            renderTask.setNavigationInfo(navigationInfo);
            renderTask.setGpsState(gpsState);
            renderTask.forceRender();
            RenderScheduler.getInstance().getQueue().schedule(renderTask);
        }

        // Schedules without setting a delay or a listener, so nothing is notified when this task
        // finishes.
        @Override
        public void submitRender() {
            RenderScheduler.getInstance().getQueue().schedule(createRenderTask());
        }

    },
    FORCE_RENDER_DELAYED{
        @Override
        public void render(final RenderingFinishedListener listener, RenderingContext renderingContext) {
            RenderTask renderTask=createRenderTask();
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener(listener);
            RenderScheduler.getInstance().getQueue().schedule(renderTask);
        }

        @Override
        public RenderTask createRenderTask() {
            RenderTask task = new RenderTask();
            task.forceRender();
            return task;
        }

        @Override
        public void renderWithNavigation(final RenderingFinishedListener listener, final RenderingContext renderingContext, NavigationInfo navigationInfo, GpsState gpsState) {
            RenderTask renderTask=createRenderTask();
            renderTask.setDelayBeforeExecutionInMillis(renderingContext.getSuggestedDelayInMillis());
            renderTask.setListener(listener);
            renderTask.setNavigationInfo(navigationInfo);
            renderTask.setGpsState(gpsState);
            renderTask.forceRender();
            RenderScheduler.getInstance().getQueue().schedule(renderTask);
        }

        @Override
        public void submitRender() {
            RenderScheduler.getInstance().getQueue().schedule(createRenderTask());
        }

    };

    /**
     * Ignores renderingContext; the task is submitted with no delay.
     */
    public void render(final RenderingFinishedListener listener, RenderingContext renderingContext) {
        RenderTask renderTask=createRenderTask();
        renderTask.setListener(listener);
        RenderScheduler.getInstance().getQueue().submit(renderTask);
    }

    /**
     * render, renderWithNavigation and submitRender all build their task here, so flags set in an
     * override apply on every path.
     */
    public abstract RenderTask createRenderTask();

    /**
     * Always forces the render, whatever the constant, so navigation and GPS updates are never
     * skipped as unchanged.
     */
    public void renderWithNavigation(final RenderingFinishedListener listener, final RenderingContext renderingContext, NavigationInfo navigationInfo, GpsState gpsState) {
        RenderTask renderTask=createRenderTask();
        renderTask.setListener(listener);
        renderTask.setNavigationInfo(navigationInfo);
        renderTask.setGpsState(gpsState);
        renderTask.forceRender();
        RenderScheduler.getInstance().getQueue().submit(renderTask);
    }

    public void submitRender() {
        RenderScheduler.getInstance().getQueue().submit(createRenderTask());
    }
}
