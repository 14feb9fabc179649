/*
 * Drives the car-screen map from host callbacks. surfaceCallback gets the surface and area changes
 * from the car host and stores size, density, margins and insets in this view's fields.
 * updateSurfaceSize turns that state into a viewport width, a frame bitmap and MapSurfaceTasks
 * posted to EventBus2. Scroll, scale and fling callbacks are replayed as synthetic touch events to
 * the controller, and a delayed task on the main loop sends the matching lift. initialize must run
 * first, because it registers the callback and creates the controller that the gesture and resize
 * code use.
 */
package pl.galnovex.common.androidauto;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.SurfaceContainer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.screen.LandingScreen;
import pl.galnovex.common.androidauto.screen.NavigationScreen;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.ui.MapActivity;

import unnamed.LoadingVisibilityStore;
import unnamed.MapData;
import unnamed.AbstractNativeTask;
import unnamed.NavigationState;
import unnamed.ScreenStackManager;
import unnamed.MapRenderView;
import unnamed.MapViewListener;
import unnamed.SurfaceStateTask;
import unnamed.MapContainer;
import androidx.car.app.SurfaceCallback;
import unnamed.MapRenderer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AutoMapaWrapper;
import kotlin.Pair;
import unnamed.MapSurfaceTask;
import unnamed.ActionTask;
import unnamed.RouteVisibilityController;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import unnamed.DelayProvider;
import unnamed.EventBus2;
import unnamed.LogTags;
import unnamed.Logger2;
import unnamed.RenderingListener;

/**
 * Map view for the car screen. It takes the surface and gesture callbacks from the car host, turns
 * gestures into synthetic touch events for the MapController, and pushes size changes to the
 * render thread through EventBus2.
 */
public class AAMapViewOgl implements MapRenderView, DefaultLifecycleObserver {

    public static final String LOG_TAG = LogTags.tagFor(AAMapViewOgl.class);
    public NavigationState listener;
    /**
     * Set true by activateTask, which the first valid size update hands to
     * executeReconfigureMapTasks; release2 sets it back to false.
     */
    public boolean active;
    /**
     * Becomes true on the first valid size update; after that, size updates post an empty native
     * task instead of reconfiguring the map.
     */
    public boolean mapInitialized;
    public MapController controller;
    /**
     * Scale factor from onSurfaceAvailable, dpi divided by 160; 240 dpi gives 1.5.
     */
    public float density;
    public WeakReference<CarContext> carContextRef;
    public int width;
    public int height;
    /**
     * Within this class it is only set, in onSurfaceAvailable, to the view that most recently
     * received a surface.
     */
    public static final AtomicReference<AAMapViewOgl> currentInstance = new AtomicReference<>();
    public Surface surface;
    /**
     * Offscreen ARGB_8888 buffer at viewport size. It is recreated on each valid resize and set to
     * null when the surface is released.
     */
    public Bitmap frameBitmap;
    /**
     * Pixel change to the viewport width, computed in onStableAreaChanged; it may be negative,
     * which narrows the viewport.
     */
    public int rightMargin = 0;
    /**
     * Stable-area center x divided by surface width, so 0.5 means centered; any other value with a
     * zero rightMargin widens the viewport by safeArea.left.
     */
    public float horizontalRatio = 0.5f;
    /**
     * Last visible area from the host; updateSurfaceSize copies it as the viewport insets.
     */
    public Rect padding = new Rect(0, 0, 0, 0);
    /**
     * Set to the full surface in onSurfaceAvailable and later replaced by the host's stable area;
     * while its right edge is 0, onStableAreaChanged skips the margin calculation.
     */
    public Rect safeArea = new Rect(0, 0, 0, 0);

    @Override
    public void onMapActivityAttached(MapActivity mapActivity) {
    }

    public void onDetach() {
    }

    @Override
    public void onMapActivityDetached() {
    }

    @Override
    public void setNavigationState(NavigationState listener) {
        this.listener = listener;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Re-runs updateSurfaceSize with the stored size and density, so new margin, ratio or inset
     * values reach the viewport.
     */
    public void refreshSize() {
        while (true) {
            updateSurfaceSize(this.width, this.height, this.density);
            return;
        }
    }

    @Override
    public MapController getController() {
        return this.controller;
    }

    @Override
    public void onRender(MapData renderFrame, RenderingListener renderCallback) {
        // Draws nothing: it copies the navigation point's screen position into the controller,
        // then reports the frame as finished.
        updatePointerPosition(renderFrame);
        if (renderCallback != null) {
            renderCallback.onRenderingFinished();
        }
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }


    public final void updatePointerPosition(MapData renderFrame) {
        // The controller's navigation point stays unchanged when the frame has no point or returns
        // null for it.
        if (!renderFrame.hasNavigationPoint()) {
            return;
        }
        NavigationPoint navigationPoint = renderFrame.getNavigationPoint();
        if (navigationPoint != null) {
            this.controller.navigationPoint.set(navigationPoint.getScreenCoordinateX(), navigationPoint.getScreenCoordinateY());
        }
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    /**
     * Destroys the controller's map view, marks the view inactive, and clears the host surface
     * callback if the CarContext is still reachable.
     */
    public void release2() {
        getController().getMapView().onDestroy();
        this.active = false;
        if (this.carContextRef != null) {
            CarContext carContext = this.carContextRef.get();
            if (carContext != null) {
                ((AppManager) carContext.getCarService(AppManager.class)).setSurfaceCallback(null);
            }
        }
    }

    public final Runnable activateTask = () -> {
        this.active = true;
    };

    public final SurfaceCallback surfaceCallback = new SurfaceCallback() {

        // Synthetic finger positions for the current pinch; they are created when a pinch starts
        // and reused by each move and by endPinch.
        private PointF pointerOne;
        private PointF pointerTwo;
        private SurfaceContainer surfaceContainer;
        // Latest scroll distances; onFling uses the magnitude of lastDy as the swipe length and
        // lastDy itself as the zoom amount.
        private float lastDx = 0.0f; private float lastDy = 0.0f;

        // Scroll gestures from the car are replayed to the map as single-finger touch events.
        @Override
        public void onScroll(float distanceX, float distanceY) {
            SurfaceCallback.super.onScroll(distanceX, distanceY);
            lastDx = distanceX;
            lastDy = distanceY;

            lastScrollTime = SystemClock.uptimeMillis();

            // The first scroll event of a gesture presses a virtual finger at the surface center;
            // an 800x480 surface starts it at (400, 240).
            if (!scrolling) {
                scrolling = true;

                scrollCenterX = width / 2f;
                scrollCenterY = height / 2f;

                gestureDownTime = SystemClock.uptimeMillis();
                scrollStartTime = SystemClock.uptimeMillis();

                // simulate ACTION_DOWN
                controller.onTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        scrollCenterX,
                        scrollCenterY,
                        0
                ));
            }

            // The finger moves against the reported distance so the map follows the drag;
            // distanceX 10 moves it from 400 to 390.
            scrollCenterX -= distanceX;
            scrollCenterY -= distanceY;

            int type = MotionEvent.ACTION_MOVE;

            // If more than 100 ms have passed since the previous scroll event, this event is sent
            // as ACTION_CANCEL rather than ACTION_MOVE.
            if ( (SystemClock.uptimeMillis() - scrollStartTime) > 100 ) {
                type = MotionEvent.ACTION_CANCEL;
            }

            // Reset on every event, so the 100 ms check measures the gap between consecutive
            // scroll events and not the gesture length.
            scrollStartTime = SystemClock.uptimeMillis();

            controller.onTouchEvent(MotionEvent.obtain(
                    gestureDownTime,
                    SystemClock.uptimeMillis(),
                    type,
                    scrollCenterX,
                    scrollCenterY,
                    0
            ));

            // Each scroll pushes the lift back to 1 s later, so endScroll sends ACTION_UP only
            // after a full second with no scroll events.
            GpsStateAwareApplication.mainloopHandler.removeCallbacks(endScrollTask);
            GpsStateAwareApplication.mainloopHandler.postDelayed(endScrollTask, 1000);
        }

        // The Runnables are kept as fields so removeCallbacks can match the same instance that
        // postDelayed queued.
        private final Runnable endPinchTask = this::endPinch;

        private final Runnable endScrollTask = this::endScroll;

        // Sends the pointer-up and then the up event at the last pinch positions and the last
        // scale event time, with the pinch's down time.
        private void endPinch() {
            pinchStarted = false;
            controller.onTouchEvent(createPointerEvent(gestureDownTime,
                    lastEventTime,
                    MotionEvent.ACTION_POINTER_UP,
                    pointerOne,
                    pointerTwo));
            controller.onTouchEvent(createPointerEvent(gestureDownTime,
                    lastEventTime,
                    MotionEvent.ACTION_UP,
                    pointerOne,
                    pointerTwo));
        }

        // True from the first scale event until endPinch runs; while it is true, new scale events
        // only move the fingers.
        private boolean pinchStarted = false;
        // Time of the latest scale event; endPinch reuses it as the event time for both lift
        // events.
        private long lastEventTime = 0;
        private long lastScrollTime = 0;
        private long scrollStartTime = 0;
        // Down time shared by whichever gesture started last; scroll and pinch both overwrite it
        // when they begin.
        private long gestureDownTime = 0;

        // Scale gestures are replayed to the map as a two-finger pinch around the focus point.
        @Override
        public void onScale(float x, float y, float scaleFactor) {
            SurfaceCallback.super.onScale(x, y, scaleFactor);
            // Any ongoing scroll is lifted at once, before the pinch starts, so the controller
            // does not get a one-finger gesture that is still open under the two-finger one.
            if (scrolling) {
                GpsStateAwareApplication.mainloopHandler.removeCallbacks(endScrollTask);
                endScrollTask.run();
            }

            lastEventTime = SystemClock.uptimeMillis();

            // On the first scale event, two fingers are placed a third of the width on either side
            // of the focus; with width 900 and focus x 450 they sit at 750 and 150.
            if (!pinchStarted) {
                pinchStarted = true;

                pointerOne = new PointF(x + width / 3, y);
                pointerTwo = new PointF(x - width / 3, y);

                gestureDownTime = lastEventTime;

                // The opening sequence is DOWN, POINTER_DOWN and CANCEL, all with the same time
                // and positions; the MOVE below follows in the same call.
                controller.onTouchEvent(createPointerEvent(
                        gestureDownTime,
                        lastEventTime,
                        MotionEvent.ACTION_DOWN,
                        pointerOne,
                        pointerTwo));
                controller.onTouchEvent(createPointerEvent(
                        gestureDownTime,
                        lastEventTime,
                        MotionEvent.ACTION_POINTER_DOWN,
                        pointerOne,
                        pointerTwo));
                controller.onTouchEvent(createPointerEvent(
                        gestureDownTime,
                        lastEventTime,
                        MotionEvent.ACTION_CANCEL,
                        pointerOne,
                        pointerTwo));
            }

            // The new half-spread is the current spread times the factor, halved; a spread of 600
            // with factor 1.1 gives 330, so the fingers move to focus x minus and plus 330.
            float scaled = Math.abs(pointerOne.x - pointerTwo.x) * scaleFactor / 2;

            pointerOne.x = x - scaled;
            pointerOne.y = y;
            pointerTwo.x = x + scaled;
            pointerTwo.y = y;

            controller.onTouchEvent(createPointerEvent(gestureDownTime,
                    lastEventTime,
                    MotionEvent.ACTION_MOVE,
                    pointerOne,
                    pointerTwo));

            // The pinch ends 1 s after the last scale event, through the same reschedule pattern
            // as scrolling.
            GpsStateAwareApplication.mainloopHandler.removeCallbacks(endPinchTask);
            GpsStateAwareApplication.mainloopHandler.postDelayed(endPinchTask, 1000);
        }

        private boolean scrolling = false;
        private float scrollCenterX = 0;
        private float scrollCenterY = 0;

        // Lifts the virtual finger where the scroll left it; clearing the flag makes the next
        // scroll press down anew at the center.
        private void endScroll() {
            scrolling = false;
            controller.onTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    scrollCenterX,
                    scrollCenterY,
                    0
            ));
        }

        @Override
        public void onClick(float x, float y) {
            SurfaceCallback.super.onClick(x, y);
        }

        // Builds a two-finger touchscreen event with pointer ids 0 and 1, full pressure and size
        // 1; the action value is passed through unchanged.
        private MotionEvent createPointerEvent(long downTime, long eventTime, int action, PointF pointer1,
                                               PointF pointer2) {
            MotionEvent.PointerProperties properties1 = new MotionEvent.PointerProperties(), properties2 = new MotionEvent.PointerProperties();

            properties1.id = 0;
            properties1.toolType = MotionEvent.TOOL_TYPE_FINGER;

            properties2.id = 1;
            properties2.toolType = MotionEvent.TOOL_TYPE_FINGER;

            MotionEvent.PointerCoords coordinate1 = new MotionEvent.PointerCoords(), coordinate2 = new MotionEvent.PointerCoords();
            coordinate1.pressure = 1;
            coordinate1.size = 1;
            coordinate1.x = pointer1.x;
            coordinate1.y = pointer1.y;

            coordinate2.pressure = 1;
            coordinate2.size = 1;
            coordinate2.x = pointer2.x;
            coordinate2.y = pointer2.y;

            return MotionEvent.obtain(downTime,
                    eventTime,
                    action,
                    2,
                    new MotionEvent.PointerProperties[]{properties1, properties2},
                    new MotionEvent.PointerCoords[]{coordinate1, coordinate2},
                    0,
                    0,
                    1,
                    1,
                    0,
                    0,
                    InputDevice.SOURCE_TOUCHSCREEN,
                    0);
        }

        @Override
        public void onFling(float velocityX, float velocityY) {
            SurfaceCallback.super.onFling(velocityX, velocityY);
            // Acts only while the controller reports an active touch. If isSwipeValid accepts the
            // last vertical scroll distance and fling speed, the map zooms by lastDy and the
            // scroll lift is pushed back by another second.
            if (controller.isTouchActive()) {
                float elapsed = Math.abs(lastDy);
                float velocity = Math.abs(velocityY);
                if (controller.isSwipeValid(elapsed, velocity)) {
                    controller.onZoom(lastDy);
                    GpsStateAwareApplication.mainloopHandler.removeCallbacks(endScrollTask);
                    GpsStateAwareApplication.mainloopHandler.postDelayed(endScrollTask, 1000);
                }
            }
        }

        @Override
        public void onSurfaceAvailable(@NonNull SurfaceContainer surfaceContainer) {
            // The surface and area callbacks lock the outer view, so replacing the surface,
            // releasing it and changing areas happen one at a time.
            synchronized (AAMapViewOgl.this) {
                // Once the native library is destroyed, the new surface is ignored and no state
                // changes.
                if (GpsStateAwareApplication.isNativeLibDestroyed()) {
                    return;
                }

                // Any previous surface is detached and released before the new one is stored.
                releaseSurface();

                this.surfaceContainer = surfaceContainer;
                AAMapViewOgl.this.surface = surfaceContainer.getSurface();
                currentInstance.set(AAMapViewOgl.this);
                width = surfaceContainer.getWidth();
                height = surfaceContainer.getHeight();

                // The safe area starts as the full surface until onStableAreaChanged replaces it.
                AAMapViewOgl.this.safeArea = new Rect(0, 0,
                        getWidthOf(AAMapViewOgl.this), getHeightOf(AAMapViewOgl.this));
                AAMapViewOgl mapView = AAMapViewOgl.this;
                int newWidth = getWidthOf(mapView);
                int height = surfaceContainer.getHeight();
                float dpi = (float) surfaceContainer.getDpi();
                // Density is dpi over the Android baseline of 160; 320 dpi gives 2.0.
                resize(mapView, newWidth, height, dpi / 160f);
                // A second refresh 250 ms later re-applies the size with any margin and ratio that
                // the area callbacks set in the meantime.
                GpsStateAwareApplication.mainloopHandler.postDelayed(this::invalidateMap, 250);
                // The surface-state event is posted only while the native library is usable,
                // although the size tasks above were already posted.
                if (GpsStateAwareApplication.isNativeLibUsable()) {
                    EventBus2.getInstance().post(new SurfaceStateTask(true));
                }
            }
        }

        // Works on the outer view's surface field. It clears map readiness, posts empty tasks for
        // both variants that updateSurfaceSize posts (surface and frame buffer), then releases the
        // Surface and drops the bitmap.
        private void releaseSurface() {
            if (surface != null) {
                MapContainer.getInstance().clearMapReady();
                EventBus2.getInstance().post(new MapSurfaceTask(null, null, 0, 0, true));
                EventBus2.getInstance().post(new MapSurfaceTask(null, null, 0, 0, false));
                surface.release();
                surface = null;
                frameBitmap = null;
            }
        }

        @Override
        public void onSurfaceDestroyed(@NonNull SurfaceContainer surfaceContainer) {
            synchronized (AAMapViewOgl.this) {
                if (GpsStateAwareApplication.isNativeLibDestroyed()) {
                    return;
                }

                // A destroyed surface follows the same release path as a replaced one; the stored
                // surfaceContainer and sizes are kept.
                releaseSurface();

                if (GpsStateAwareApplication.isNativeLibUsable()) {
                    EventBus2.getInstance().post(new SurfaceStateTask(false));
                }
            }
        }

        private void invalidateMap() {
            refreshSize();
        }

        @Override
        public void onVisibleAreaChanged(@NonNull Rect visibleArea) {
            synchronized (AAMapViewOgl.this) {
                // Area updates that arrive before any surface are dropped.
                if (surfaceContainer == null) {
                    return;
                }

                // The area is stored for later viewport updates and is also sent to the native
                // side at once with the current surface size.
                setPadding(AAMapViewOgl.this, visibleArea);
                int viewWidth = getWidthOf(AAMapViewOgl.this);
                int viewHeight = getHeightOf(AAMapViewOgl.this);
                // viewWidth and viewHeight are captured before posting, so the native thread uses
                // the size from the moment of the change.
                EventBus2.getInstance().post(new ActionTask() {
                    @Override
                    public void _applyStrategy(MapRenderingStrategy strategyContext, RenderingListener renderCallback, DelayProvider executionStrategy) {
                        applyStrategy(strategyContext, renderCallback, executionStrategy);
                    }

                    @Override
                    public void runInNativeThread() {
                        AutoMapaWrapper autoMapa = GpsStateAwareApplication.getAutoMapa();
                        autoMapa.setVisibleArea(visibleArea.left, visibleArea.top, visibleArea.right,
                                visibleArea.bottom, 0, 0, viewWidth, viewHeight, viewWidth, viewHeight);
                    }
                });
            }
        }

        @Override
        public void onStableAreaChanged(@NonNull Rect stableArea) {
            synchronized (AAMapViewOgl.this) {
                if (surfaceContainer == null) {
                    return;
                }

                int w = surfaceContainer.getWidth();
                int h = surfaceContainer.getHeight();
                int dpi = surfaceContainer.getDpi();

                // The right margin is recalculated only on the navigation and landing screens.
                if (AAMapViewOgl.this.safeArea.right != 0) {
                    ScreenStackManager screenManager = ScreenStackManager.INSTANCE;
                    if (screenManager.getTop() != null
                            && (NavigationScreen.TAG.equals(screenManager.getTop().getMarker())
                            || LandingScreen.Companion.getTAG().equals(screenManager.getTop().getMarker()))) {
                        // The result of isSupportedAspectOf is used as the flag that picks the
                        // margin formula below.
                        boolean doNotApplyMargin = isSupportedAspectOf(AAMapViewOgl.this);
                        // Unsupported aspect, stable right at or beyond the safe right edge, and
                        // left inset at least 100 px: the margin is reset to 0 only when the
                        // stable right edge strictly exceeds the safe one; otherwise it is kept.
                        if (stableArea.right >= AAMapViewOgl.this.safeArea.right && !doNotApplyMargin && stableArea.left >= 100) {
                            if (stableArea.right > AAMapViewOgl.this.safeArea.right) {
                                AAMapViewOgl.this.rightMargin = 0;
                            }
                        } else if (doNotApplyMargin) {
                            // Supported aspect: the margin is the left inset minus the right
                            // inset, kept only above 8% of width; width 1000, right 900 and left
                            // 200 give 100, which is 10%, so 100.
                            int finalValue = -(getWidthOf(AAMapViewOgl.this) - stableArea.right) + stableArea.left;
                            float finalPercent = ((float) Math.abs(finalValue) / (float) getWidthOf(AAMapViewOgl.this)) * 100F;
                            AAMapViewOgl.this.rightMargin = finalPercent > 8 ? finalValue : 0;
                            Logger2.debug(getLogTag(),
                                    String.format("onStableAreaChanged: finally AAMapViewOgl.this.rightMargin=%d",  AAMapViewOgl.this.rightMargin));
                        } else {
                            // Otherwise the margin is minus the right inset, kept only above 15%
                            // of width; width 1000 with right 800 gives -200, which is 20%.
                            int finalValue = -(getWidthOf(AAMapViewOgl.this) - stableArea.right);
                            float finalPercent = ((float) Math.abs(finalValue) / (float) getWidthOf(AAMapViewOgl.this)) * 100F;
                            AAMapViewOgl.this.rightMargin = finalPercent > 15 ? finalValue : 0;
                        }
                    }
                }

                AAMapViewOgl.this.safeArea = stableArea;
                AAMapViewOgl.this.safeArea = stableArea;
                // centerX is an integer midpoint; a stable center of 600 on width 1000 gives 0.6.
                horizontalRatio = (float) stableArea.centerX() / (float) getWidthOf(AAMapViewOgl.this);

                // Applies the new margin and ratio to the viewport right away.
                AAMapViewOgl.this.refreshSize();
            }
        }
    };

    /**
     * These static helpers read or write the instance fields directly, with no resize or refresh.
     */
    public static void setFrameBitmap(AAMapViewOgl aaMapViewOgl, Bitmap mBitmap) {
        aaMapViewOgl.frameBitmap = mBitmap;
    }

    public static Surface getSurfaceOf(AAMapViewOgl aaMapViewOgl) {
        return aaMapViewOgl.surface;
    }

    public static AtomicReference<AAMapViewOgl> getCurrentInstance() {
        return currentInstance;
    }

    /**
     * Registers this view as lifecycle observer and host surface callback, then creates the
     * controller, publishes it in MapContainer and links it back to this view.
     */
    public void initialize(@NonNull CarContext carContext, Lifecycle lifecycle,
                           @NonNull final RouteVisibilityController screenTapUseCase,
                           @NonNull final LoadingVisibilityStore mapNavigationMode) {
        try {
            this.carContextRef = new WeakReference<>(carContext);
            lifecycle.addObserver(this);

            ((AppManager) carContext.getCarService(AppManager.class)).setSurfaceCallback(this.surfaceCallback);

            this.controller = new MapController(screenTapUseCase, mapNavigationMode);
            MapContainer.getInstance().setController(this.controller);
            this.controller.setMapView(new MapViewListener(this));
        } catch (Exception e) {
            // initialization errors are ignored
        }
    }

    public float getDensity() {
        return density;
    }

    /**
     * The ratio is always stored, but the viewport is rebuilt only while a surface exists.
     */
    public void setHorizontalRatio(float horizontalRatio) {
        this.horizontalRatio = horizontalRatio;
        if (surface != null) {
            refreshSize();
        }
    }

    /**
     * Uses the car screen metrics, not the surface size. It returns true when width over height
     * lies between 1.68 and 5; 1920x720 gives 2.67, true, and 800x480 gives 1.67, false.
     */
    public final boolean isSupportedAspect() {
        AutoMapaCarAppSession.ScreenMetrics screenMetrics = AutoMapaCarAppService.Companion.getScreenMetrics();

        int width = screenMetrics.getWidth();
        int height = screenMetrics.getHeight();

        Set<Pair<Integer, Integer>> do_not_apply_margin_set = new HashSet<>();

        // 800x400 would pass the range check with aspect 2, but this set makes it return false.
        do_not_apply_margin_set.add(new Pair<>(800, 400));

        if (do_not_apply_margin_set.contains(new Pair<>(width, height))) {
            return false;
        }

        float current_aspect = (float) width / (float) height;
        float min_aspect = (float) 1680 / (float) 1000;
        float max_aspect = 5;

        return current_aspect >= min_aspect && current_aspect <= max_aspect;
    }

    public final void updateSurfaceSize(int newWidth, int newHeight, float newDensity) {
        // A non-positive size or negative density leaves every field untouched; a density of 0 is
        // accepted.
        if (newWidth <= 0 || newHeight <= 0 || newDensity < 0) {
            return;
        }

        this.width = newWidth;
        this.height = newHeight;
        this.density = newDensity;
        MapContainer.getInstance().clearMapReady();
        // The rendered viewport is wider than the surface by the right margin.
        int newViewportWidth = this.width + rightMargin;
        // A shifted center with no margin widens the viewport by the left safe inset; width 1000
        // with safeArea.left 200 gives 1200.
        if (this.horizontalRatio != 0.5f && rightMargin == 0) {
            newViewportWidth += (int) this.safeArea.left;
        }
        AutoMapaCarAppService.Companion mAutoMapaCarAppService = AutoMapaCarAppService.Companion;
        final AutoMapaCarAppSession.ScreenMetrics screenMetrics = mAutoMapaCarAppService.getScreenMetrics();
        // 80 dp in pixels; density 2.0 gives 160.
        int additional_margin = (int) (this.density * 80f);

        boolean doNotApplyMargin = this.isSupportedAspect();

        // On a supported aspect, a nonzero margin adds the extra width; width 1000, margin -200
        // and density 2 give 1000 - 200 + 160 = 960.
        if (rightMargin != 0 && doNotApplyMargin) {
            newViewportWidth += additional_margin;
        }

        // If the margins leave no positive width, the size and density fields are updated but
        // nothing is allocated or posted.
        if (newViewportWidth > 0 && newHeight > 0) {
            // The old bitmap is recycled before a new one at viewport size replaces it.
            if (frameBitmap != null) {
                frameBitmap.recycle();
            }

            frameBitmap = Bitmap.createBitmap(newViewportWidth, newHeight, Bitmap.Config.ARGB_8888);
            MapContainer.setSize(newViewportWidth, newHeight, density);
            // Posted in order: surface target, frame-buffer target, then size; releaseSurface
            // later posts the first two variants with null targets.
            MapSurfaceTask callable = new MapSurfaceTask(surface, null, newViewportWidth, newHeight, true);
            MapSurfaceTask frameBufferCallable = new MapSurfaceTask(null, frameBitmap, newViewportWidth, newHeight, false);
            MapSurfaceTask sizeCallable = new MapSurfaceTask(newViewportWidth, newHeight);
            EventBus2.getInstance().post(callable);
            EventBus2.getInstance().post(frameBufferCallable);
            EventBus2.getInstance().post(sizeCallable);

            // A render is requested only when the controller reports that the resize changed
            // something.
            boolean resized = controller.resize(newViewportWidth, newHeight, density, true);
            if (resized) {
                MapRenderer.getInstance().requestRender();
            }

            // A copy of the last visible area serves as the insets; a zero top becomes 12 dp,
            // which is 24 px at density 2.
            Rect safe = new Rect(padding);
            if (safe.top == 0) {
                safe.top = (int) (newDensity * 12);
            }
            // The viewport sent to the native side uses the surface size, not the widened viewport
            // width, captured here for the exclusive executor.
            int width = this.width;
            int height = this.height;

            EventBus2.getInstance().execute(() -> {
                updateAutoMapaViewport(safe, width, height);
            }, EventBus2.ExecutorType.EXCLUSIVE);

            // The first valid update reconfigures the map with activateTask; later ones post an
            // empty native task instead.
            if (mapInitialized) {
                AAMapViewOgl.runEmptyNativeTask();
            } else {
                mapInitialized = true;
                GpsStateAwareApplication.executeReconfigureMapTasks(activateTask);
            }
        }
    }

    /**
     * Posts an ActionTask whose native step does nothing; it still passes through applyStrategy
     * like other tasks.
     */
    public static void runEmptyNativeTask() {
        EventBus2.getInstance().post(new ActionTask() {
            @Override
            public void _applyStrategy(MapRenderingStrategy strategyContext, RenderingListener renderCallback, DelayProvider executionStrategy) {
                applyStrategy(strategyContext, renderCallback, executionStrategy);
            }

            @Override
            public void runInNativeThread() {
            }
        });
    }

    public static void setPadding(AAMapViewOgl aaMapViewOgl, Rect padding) {
        aaMapViewOgl.padding = padding;
    }

    public static int getWidthOf(AAMapViewOgl aaMapViewOgl) {
        return aaMapViewOgl.width;
    }

    public static int getHeightOf(AAMapViewOgl aaMapViewOgl) {
        return aaMapViewOgl.height;
    }

    /**
     * Sends the area inside the insets as left, top, right, bottom; width 1000, height 600 and
     * insets (0, 24, 0, 0) give 0, 24, 1000, 600.
     */
    public static void updateAutoMapaViewport(Rect padding, int width, int height) {
        GpsStateAwareApplication.getAutoMapa().setVisibleArea(padding.left, padding.top, width - padding.right, height - padding.bottom, 0, 0, width, height, width, height);
    }

    public static void setSurface(AAMapViewOgl aaMapViewOgl, Surface surface) {
        aaMapViewOgl.surface = surface;
    }

    public static void resize(AAMapViewOgl aaMapViewOgl, int w, int h, float f) {
        aaMapViewOgl.updateSurfaceSize(w, h, f);
    }

    public static void setHeight(AAMapViewOgl aaMapViewOgl, int bottom) {
        aaMapViewOgl.height = bottom;
    }

    public static MapController getControllerOf(AAMapViewOgl aaMapViewOgl) {
        return aaMapViewOgl.controller;
    }

    public static void setWidth(AAMapViewOgl aaMapViewOgl, int right) {
        aaMapViewOgl.width = right;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static boolean isSupportedAspectOf(AAMapViewOgl aaMapViewOgl) {
        return aaMapViewOgl.isSupportedAspect();
    }

    public static Rect getSafeArea(AAMapViewOgl aaMapViewOgl) {
        return aaMapViewOgl.safeArea;
    }

    public static void setSafeArea(AAMapViewOgl aaMapViewOgl, Rect safeArea) {
        aaMapViewOgl.safeArea = safeArea;
    }
}
