/*
 * Renders one map frame on the map executor and then decides whether to schedule the next.
 * runInNativeThread creates a FrameRenderer, whose constructor starts the stopwatch and the
 * renderer, and runs its three steps in order: updateFrameTiming picks whether the frame may be
 * skipped, renderMap makes the native draw call, and render records timing, draws and delivers the
 * frame, or reports cancellation. Builder-style setters configure the task first; renderer and
 * listener are held weakly and are skipped once collected.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.graphics.Paint;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.AmColor;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.StopWatch;

public class MapRenderTask extends AbstractNativeTask {
    public static final String TAG = LogUtils2.tagFor(MapRenderTask.class);
    public static final DelayProvider DELAY_25_MS = () -> 25L;
    public static final DelayProvider DELAY_4000_MS = () -> 4000L;
    public final StopWatch stopWatch = new StopWatch();
    public final String callerTrace = null;
    /**
     * The map's renderer, which hands the frame on to the map event listeners; setRenderer
     * replaces it.
     */
    public WeakReference<NavigationListener> rendererRef = new WeakReference<>(MapContainer.getRenderer());
    /**
     * Null until setListener2 is called; weak, so the caller must keep the listener strongly
     * reachable or it is silently skipped.
     */
    public WeakReference<RenderingListener> listenerRef;
    public NavigationInfo navigationInfo;
    public boolean ready;
    public GpsState gpsState;
    public boolean renderCancelled = false;
    /**
     * Set by markSkipRender; makes every frame of this task skippable, bypassing the delay checks
     * in updateFrameTiming.
     */
    public boolean skipRender;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * True for a loaded map without markReady; render then reports cancellation instead of
     * drawing.
     */
    public final boolean isRenderBlocked() {
        return currentMap.isLoaded() && !isReady();
    }

    public final void runRenderPass() {
        FrameRenderer frameRenderer = new FrameRenderer();
        frameRenderer.updateFrameTiming();
        frameRenderer.renderMap();
        frameRenderer.render();
    }

    @Override
    public void runInNativeThread() {
        // A loaded map needs markReady first; if the map is not loaded, the pass runs anyway.
        if (!isReady() && currentMap.isLoaded()) return;
        runRenderPass();
    }

    @Override
    public void onEnd() {
    }

    // Schedules the next delayed render while navigating, animating or paused
    @Override
    public void afterOnTaskExecutionFinishListener() {
        boolean isNavigating = GpsStateAwareApplication.getAutoMapa().isUserNavigating();
        boolean isAnimating = GpsStateAwareApplication.getAutoMapa().isPreviousFrameRequiresFollowUp();
        MapContainer state = MapContainer.getInstance();

        // With a map, the controller's touch state is detached first, and a follow-up render is
        // scheduled only for navigating or animating, never for a pause alone.
        if (state.hasMap()) {
            MapController controller = state.getController();
            if (controller != null) {
                MapTouchHandler controllerState = controller.getState();
                if (controllerState != null) {
                    controllerState.onDetach(controller);
                }
            }
            // Nothing is scheduled when the state is not renderable or the event bus is busy;
            // navigating picks 25 ms over 4000 ms.
            if ((isNavigating || isAnimating) && state.isRenderable() && !EventBus2.getInstance().isBusy()) {
                DelayProvider delay = isNavigating ? DELAY_25_MS : DELAY_4000_MS;
                MapRenderingStrategy.RENDER_DELAYED.render(null, delay);
            }
        } else if (isNavigating || state.isPaused() || isAnimating) {
            // Without a map a pause also counts: not navigating but paused gives 25 ms, and
            // animation alone gives 4000 ms.
            DelayProvider delay = !isNavigating && !state.isPaused() ? DELAY_4000_MS : DELAY_25_MS;
            if (state.isRenderable() && !EventBus2.getInstance().isBusy()) {
                MapRenderingStrategy.RENDER_DELAYED.render(null, delay);
            }
        }
    }

    @Override
    public boolean qualifiesForCancelWhileMapActivityNotInForegroundState() {
        return true;
    }

    // Collects up to 8 application stack lines from the caller trace
    public final String buildCallerTrace() {
        // A null trace, or one without any matching line, gives "unknown".
        if (this.callerTrace == null) return "unknown";
        String[] lines = this.callerTrace.split("\n");
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (String line : lines) {
            // Keeps only lines from the pl.galnovex package and drops this class and the logging
            // helpers. At most 8 lines are kept.
            if (line.contains("pl.galnovex") && !line.contains("MapRenderTask") && !line.contains("DebugUtil") && !line.contains("Logger")) {
                sb.append("\n    ").append(line.trim());
                if (++count >= 8) break;
            }
        }
        return count > 0 ? sb.toString() : "unknown";
    }

    @Override
    public String toString() {
        return "MapRenderTask";
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.MAP;
    }

    @Override
    public void onCancel() {
        // Interrupts native rendering, then tells a still-reachable listener; unlike
        // notifyRenderingCanceled, it does not call the renderer's onStop.
        GpsStateAwareApplication.getAutoMapa().interruptRenderingIfPossible();
        RenderingListener listener = this.listenerRef == null ? null : this.listenerRef.get();
        if (listener != null) {
            listener.onRenderingCanceled();
        }
    }

    public final void notifyRenderingCanceled() {
        NavigationListener renderer = this.rendererRef.get();
        // The listener hears of the cancellation only while the renderer is still reachable.
        if (renderer != null) {
            renderer.onStop();
            if (this.listenerRef != null) {
                RenderingListener listener = this.listenerRef.get();
                if (listener != null) {
                    listener.onRenderingCanceled();
                }
            }
        }
    }

    public MapRenderTask markReady() {
        this.ready = true;
        return this;
    }

    public boolean isReady() {
        return this.ready;
    }

    public MapRenderTask withGpsState(GpsState gpsState) {
        this.gpsState = gpsState;
        return this;
    }

    public MapRenderTask setListener2(RenderingListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        return this;
    }

    public MapRenderTask withNavigationInfo(NavigationInfo navigationInfo) {
        this.navigationInfo = navigationInfo;
        return this;
    }

    public void setRenderer(NavigationListener renderer) {
        this.rendererRef = new WeakReference<>(renderer);
    }

    public MapRenderTask markSkipRender() {
        this.skipRender = true;
        return this;
    }

    /**
     * Created fresh for each pass; its fields carry the skip decision, the render result and the
     * frame rate between the three steps.
     */
    public class FrameRenderer {
        public final MapContainer renderState = MapContainer.getInstance();
        public final SpeedSmoother timing = SpeedSmoother.getInstance();
        public final Paint paint;
        public final AmColor backgroundColor = GpsStateAwareApplication.getAutoMapa().getBackgroundColor();
        public boolean skipFrame;
        public boolean rendered = false;
        public long frameDelay = -1L;

        public FrameRenderer() {
            // Timing runs from here to the start of render, covering the skip decision and the
            // native draw call but not the drawing that follows.
            MapRenderTask.this.stopWatch.start();
            NavigationListener renderer = MapRenderTask.this.rendererRef.get();
            if (renderer != null) {
                // A collected renderer falls back to a new Paint, whose anti-alias flag is off by
                // default and is passed on to the native call.
                this.paint = renderer.getState().getAntiAliasPaint();
                renderer.onStart();
            } else {
                this.paint = new Paint();
            }
        }

        // Decides whether this frame may be skipped, based on the map state and the recent delays
        public void updateFrameTiming() {
            if (MapRenderTask.this.skipRender) {
                this.skipFrame = true;
                return;
            }

            long avgDelay = this.timing.averageDelayHistory();
            this.skipFrame = this.renderState.hasMap() && !this.renderState.isBusy();

            boolean outlier = this.timing.isSpeedOutlier();
            // Fast recent frames clear the skip unless isSpeedOutlier holds: an average delay
            // under 11 when paused, under 66 otherwise. Example: not paused, average 40, no
            // outlier gives false; an average of 80 leaves it true.
            if (this.skipFrame && !outlier) {
                if (this.renderState.isPaused() && avgDelay < 11L) {
                    this.skipFrame = false;
                } else if (!this.renderState.isPaused() && avgDelay < 66L) {
                    this.skipFrame = false;
                }
            }
            if (avgDelay > 0L) {
                // Integer division: an average of 40 gives 25, and 66 gives 15; frameDelay stays
                // -1 when the average is not positive.
                this.frameDelay = 1000L / avgDelay;
            }
        }

        public void renderMap() {
            // When the state is not renderable, rendered stays false and render reports
            // cancellation.
            if (this.renderState.isRenderable()) {
                // If the app reports no loaded map, a warning with the car-app and native-library
                // flags is logged and rendered stays false.
                if (!GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
                    boolean carAppConnected = AutoMapaCarAppService.Companion.isCarAppActive();
                    boolean nativeLibReady = GpsStateAwareApplication.isNativeLibUsable();
                    LogUtils2.logWarningMessage(MapRenderTask.getLogTag(), 
                        "Map not loaded, skipping render - carApp: " + carAppConnected + 
                        ", nativeLib: " + nativeLibReady + 
                        ", caller: " + MapRenderTask.this.buildCallerTrace() + 
                        (carAppConnected ? " [ANDROID AUTO RACE CONDITION PREVENTED]" : ""));
                    this.rendered = false;
                    return;
                }
                
                this.rendered = GpsStateAwareApplication.getAutoMapa().renderMapFrame(
                        this.paint.isAntiAlias(),
                        MapRenderTask.this.currentMap.getHandle(),
                        this.skipFrame,
                        MapRenderTask.this.renderCancelled);
            }
            MapActivity.tryKeepAlive();
        }

        public void render() {
            // Published before any early return, so the shared state sees this pass's skip
            // decision even when the pass is cancelled.
            this.renderState.setSkipFrame(this.skipFrame);

            long renderTime = MapRenderTask.this.stopWatch.stop().getElapsedTime();

            // A failed native draw, a cancelled task or a blocked render stops here after
            // notifyRenderingCanceled; nothing is drawn or timed.
            if (!this.rendered || MapRenderTask.this.isMarkedAsCancelled() || MapRenderTask.this.isRenderBlocked()) {
                MapRenderTask.this.notifyRenderingCanceled();
                return;
            }

            this.timing.recordSpeed(renderTime, this.skipFrame);
            // The sum of the remaining delay and this frame's time, truncated to int.
            int renderDelay = (int) (this.timing.delayLeft() + renderTime);
            GpsStateAwareApplication.getAutoMapa().updateRenderDuration(renderDelay);

            MapRenderTask.this.currentMap.withFrameTime(renderTime).draw(this.backgroundColor.toArgb());

            boolean cameraMoving = GpsStateAwareApplication.getAutoMapa().isPreviousFrameRequiresFollowUp();
            boolean isNavigating = GpsStateAwareApplication.getAutoMapa().isUserNavigating();
            this.renderState.setNavigating(isNavigating);

            // Reads as (not cameraMoving and navigating) or hasMap; those cases redraw, and
            // otherwise the map moves to the last GPS position and refreshes.
            if (!cameraMoving && isNavigating || this.renderState.hasMap()) {
                MapRenderTask.this.currentMap.redraw();
            } else {
                MapRenderTask.this.currentMap.setLocation(GpsStateAwareApplication.getAutoMapa().getLastGpsPosition());
                MapRenderTask.this.currentMap.refresh();
            }

            MapData renderMap = MapRenderTask.this.currentMap.getRenderMap();
            if (isNavigating) {
                renderMap.setDirty(true);
            }

            // Clears the task's map after use; the rendered map travels on only through renderMap.
            MapRenderTask.this.currentMap = MapData.createEmpty();
            NavigationListener renderer = MapRenderTask.this.rendererRef.get();
            RenderingListener listener = MapRenderTask.this.listenerRef == null ? null : MapRenderTask.this.listenerRef.get();

            // The frame is delivered only when both renderer and listener are reachable. With
            // navigation info set, the app's current info is preferred and the task's own copy is
            // the fallback.
            if (renderer != null && listener != null) {
                if (MapRenderTask.this.navigationInfo == null) {
                    renderer.onUpdate(renderMap, listener);
                } else {
                    NavigationInfo currentInfo = AppBase.getAppComponent().getNavigation().getInfo();
                    if (currentInfo != null) {
                        renderer.onNavigationInfo(renderMap, listener, currentInfo, MapRenderTask.this.gpsState);
                    } else {
                        renderer.onNavigationInfo(renderMap, listener, MapRenderTask.this.navigationInfo, MapRenderTask.this.gpsState);
                    }
                }
            }
        }
    }
}
