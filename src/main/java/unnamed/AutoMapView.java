/*
 * Connects a car-host map surface to the map engine: the SurfaceCallback gets surface lifecycle,
 * area changes and gestures from the host, and the class turns them into native tasks submitted
 * through EventBus2 and into synthetic MotionEvents for the MapController. setupMap registers the
 * callback and builds the controller and renderer; onSurfaceAvailable records size and density and
 * calls resetSurface, which allocates an offscreen bitmap and queues surface, framebuffer, size
 * and viewport tasks. releaseSurface tears these down through a chain of tasks and waits up to two
 * seconds for it. Surface and area callbacks synchronize on the view instance, and shared fields
 * such as width, height, density, rightMargin and centerRatio feed the drawing width computed on
 * every reset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.screen.LandingScreen;
import pl.galnovex.common.androidauto.screen.NavigationScreen;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.ui.MapActivity;

/**
 * Registered as a lifecycle observer in setupMap but overrides none of the
 * DefaultLifecycleObserver methods, so lifecycle events hit the interface's empty defaults.
 */
public class AutoMapView implements MapViewHost, DefaultLifecycleObserver {

    public static final String TAG = LogUtils2.tagFor(AutoMapView.class);
    /**
     * Set to the view that last received a surface in onSurfaceAvailable; the static redrawLatest
     * reads it to resend that view's visible area.
     */
    public static final AtomicReference<AutoMapView> instanceRef = new AtomicReference<>();

    public MapRenderer renderer;
    /**
     * Set in onStableAreaChanged and may be negative, zero or positive; any nonzero value makes
     * resetSurface size the drawing width from visibleArea instead of the full width.
     */
    public int rightMargin = 0;
    /**
     * Stable area centre divided by surface width; resetSurface compares it with exactly 0.5f to
     * choose the extra padding added to the drawing width.
     */
    public float centerRatio = 0.5f;
    /**
     * Last rectangle from onVisibleAreaChanged; its top of 0 is replaced by a density-scaled 12 px
     * whenever it is sent to the native side.
     */
    public Rect visibleArea = new Rect(0, 0, 0, 0);
    /**
     * Reset to the full surface on each new surface, so the next onStableAreaChanged compares
     * against a rectangle whose right equals width.
     */
    public Rect stableArea = new Rect(0, 0, 0, 0);

    public Surface surface;
    public int width;
    public int height;
    public float density;
    /**
     * False until the first successful resetSurface, which runs the map reconfigure tasks once;
     * later resets only flush native tasks.
     */
    public boolean reconfigured;
    /**
     * Set by reconfigureTask once the reconfigure tasks run, and cleared again in dispose.
     */
    public boolean ready;
    /**
     * Held weakly so the view does not keep the car context alive; dispose uses it to unregister
     * the surface callback.
     */
    public WeakReference<CarContext> carContext;
    public MapController controller;
    /**
     * Offscreen ARGB_8888 buffer handed to the native side as framebuffer; it is recycled before
     * each reallocation in resetSurface.
     */
    public Bitmap frameBitmap;
    public NavigationCallback2 visibleListener;

    /**
     * Passed to executeReconfigureMapTasks on the first reset and flips ready when it runs.
     */
    public final Runnable reconfigureTask = this::markReady;
    /**
     * Registered with AppManager in setupMap; turns host scroll and scale callbacks into synthetic
     * one- and two-finger touch sequences for the controller.
     */
    public final SurfaceCallback gestureListener = new SurfaceCallback() {
        // Deltas of the latest onScroll, read later by onFling.
        public float lastScrollX = 0.0f;
        public float lastScrollY = 0.0f;
        public boolean scrolling = false;
        public long lastScrollTime = 0L;
        // Current position of the synthetic single finger used for scrolling, moved by each
        // onScroll delta.
        public float pointerX = 0.0f;
        public float pointerY = 0.0f;
        // Down time shared by the scroll and scale sequences; whichever gesture starts last
        // overwrites it.
        public long downTime = 0L;
        public long lastMoveTime = 0L;
        // The two synthetic fingers of a pinch, created on the first onScale of a gesture and
        // repositioned on each later call.
        public PointF pointerOne;
        public PointF pointerTwo;
        public boolean scaling = false;
        public long scaleTime = 0L;
        // Container of the current surface; the area callbacks do nothing while it is null.
        public SurfaceContainer container;

        // Both end tasks run 1000 ms after the last matching callback, because every new callback
        // removes and reposts them.
        public final Runnable scaleEndTask = this::finishScale;
        public final Runnable scrollEndTask = this::finishScroll;

        @Override
        public void onSurfaceDestroyed(SurfaceContainer container) {
            // Locks the outer view so surface teardown cannot interleave with the other
            // synchronized surface and area callbacks.
            synchronized (AutoMapView.this) {
                // Once the native library is destroyed the callback does nothing at all, not even
                // releasing the surface.
                if (!GpsStateAwareApplication.isNativeLibDestroyed()) {
                    AutoMapView.this.releaseSurface();
                    if (GpsStateAwareApplication.isNativeLibUsable()) {
                        // Reports the lost surface only while the native library is usable; the
                        // release above happens either way.
                        EventBus2.getInstance()
                                .submit(
                                        new SurfaceStateTask(false));
                    }
                }
            }
        }

        @Override
        public void onVisibleAreaChanged(Rect visibleRect) {
            synchronized (AutoMapView.this) {
                SurfaceContainer surfaceContainer = this.container;
                // Area updates that arrive before any surface container are dropped without being
                // stored.
                if (surfaceContainer != null) {
                    LogUtils2.logDebugMessage(
                            AutoMapView.TAG,
                            String.format("er39052: onVisibleAreaChanged: rawDpi=%f, calculatedDensity=%f", (float) surfaceContainer.getDpi(), (float) surfaceContainer.getDpi() / 160.0f));
                    // Stored for later use by resetSurface and redrawLatest as well as sent right
                    // away below.
                    AutoMapView.this.visibleArea = visibleRect;
                    // Copied into finals so the queued task uses the size at this moment even if a
                    // later surface changes the fields.
                    final int viewWidth = AutoMapView.this.width;
                    final int viewHeight = AutoMapView.this.height;
                    // The native-thread body passes the rectangle and view size to setVisibleArea
                    // with the last four arguments zero; strategy handling is delegated to
                    // applyStrategy.
                    EventBus2.getInstance().submit(new ActionTask() {
                        @Override
                        public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener renderingListener, DelayProvider callback) {
                            applyStrategy(strategy, renderingListener, callback);
                        }

                        @Override
                        public void runInNativeThread() {
                            GpsStateAwareApplication.getAutoMapa()
                                    .setVisibleArea(visibleRect.left, visibleRect.top, visibleRect.right, visibleRect.bottom, viewWidth, viewHeight, 0, 0, 0, 0);
                        }
                    });
                }
            }
        }

        @Override
        public void onStableAreaChanged(Rect stableArea) {
            synchronized (AutoMapView.this) {
                SurfaceContainer surfaceContainer = this.container;
                if (surfaceContainer != null) {
                    int surfaceContainerWidth = surfaceContainer.getWidth();
                    int surfaceContainerHeight = surfaceContainer.getHeight();
                    LogUtils2.logDebugMessage(
                            AutoMapView.TAG,
                            String.format("er39052: onStableAreaChanged: rawDpi=%f, calculatedDensity=%f", (float) surfaceContainer.getDpi(), (float) surfaceContainer.getDpi() / 160.0f));
                    // Margin logic runs only after an earlier stable area exists (right not 0) and
                    // only while the top screen is the navigation or landing screen; otherwise
                    // just the area and ratio below are updated.
                    if (AutoMapView.this.stableArea.right != 0
                            && (ScreenStackManager.INSTANCE.getTop() != null
                            && (Objects.equals(ScreenStackManager.INSTANCE.getTop().getMarker(), NavigationScreen.TAG)
                            || Objects.equals(ScreenStackManager.INSTANCE.getTop().getMarker(), LandingScreen.Companion.getTAG())))) {
                        // Wide-display detection picks the margin formula and the threshold, 8
                        // percent for wide and 15 percent otherwise.
                        boolean puckThere = AutoMapView.this.hasWideDisplay();
                        // The margin is left alone when the new area is at least as wide on the
                        // right, the display is not wide and the left inset is 100 px or more;
                        // that case goes to the else branch.
                        if (!(stableArea.right >= AutoMapView.this.stableArea.right && !puckThere && stableArea.left >= 100)) {
                            if (puckThere) {
                                // Example with width 1000: right 800 and left 150 give -200 + 150
                                // = -50, which is 5 percent and not above 8, so the margin becomes
                                // 0; with left 0 it is -200, 20 percent, and is kept.
                                int roadRightMargin = -(AutoMapView.this.width - stableArea.right) + stableArea.left;
                                if (((float) Math.abs(roadRightMargin) / (float) AutoMapView.this.width) * 100.0f > 8.0f) {
                                    AutoMapView.this.rightMargin = roadRightMargin;
                                } else {
                                    AutoMapView.this.rightMargin = 0;
                                }
                                LogUtils2.logDebugMessage(TAG, String.format("onStableAreaChanged: finally AAMapViewOgl.this.rightMargin=%d", AutoMapView.this.rightMargin));
                            } else {
                                // Example with width 1000: right 800 gives -200, 20 percent, above
                                // 15, so the margin is -200; right 900 gives -100, 10 percent, so
                                // the margin is 0.
                                int roadRightMargin = -(AutoMapView.this.width - stableArea.right);
                                if (((float) Math.abs(roadRightMargin) / (float) AutoMapView.this.width) * 100.0f > 15.0f) {
                                    AutoMapView.this.rightMargin = roadRightMargin;
                                } else {
                                    AutoMapView.this.rightMargin = 0;
                                }
                            }
                        } else {
                            // Only a strictly wider right edge clears the margin here; an equal
                            // edge keeps the previous value.
                            if (stableArea.right > AutoMapView.this.stableArea.right) {
                                AutoMapView.this.rightMargin = 0;
                            }
                        }
                    }
                    // Stored only after the comparisons above, which need the previous stable
                    // area.
                    AutoMapView.this.stableArea = stableArea;
                    AutoMapView.this.stableArea = stableArea;
                    // Example: stable area 0..800 on a 1000 px surface has centre 400, giving a
                    // ratio of 0.4, so resetSurface pads by visibleArea.left instead of 60 density
                    // px.
                    AutoMapView.this.centerRatio = (float) stableArea.centerX() / (float) AutoMapView.this.width;
                    // Rebuilds the drawing surface so the new margin and ratio take effect.
                    AutoMapView.this.refreshSurface();
                }
            }
        }

        @Override
        public void onSurfaceAvailable(SurfaceContainer container) {
            synchronized (AutoMapView.this) {
                if (!GpsStateAwareApplication.isNativeLibDestroyed()) {
                    // Any previous surface is torn down first, so its queued surface tasks are
                    // cancelled before the new one is set up.
                    AutoMapView.this.releaseSurface();
                    this.container = container;
                    AutoMapView.this.surface = this.container.getSurface();
                    instanceRef.set(AutoMapView.this);
                    AutoMapView.this.width = container.getWidth();
                    AutoMapView.this.height = container.getHeight();
                    int surfaceWidth = container.getWidth();
                    // Starts the stable area at the full surface, which makes the next
                    // onStableAreaChanged see a non-zero right edge.
                    AutoMapView.this.stableArea = new Rect(0, 0, AutoMapView.this.width, AutoMapView.this.height);
                    LogUtils2.logDebugMessage(
                            AutoMapView.TAG,
                            String.format("er39052: onSurfaceAvailable: rawDpi=%f, calculatedDensity=%f, width=%d, height=%d", new Object[]{(float) container.getDpi(), (float) container.getDpi() / 160.0f, AutoMapView.this.width, AutoMapView.this.height}));
                    // Density is dpi divided by 160, so a 240 dpi container gives 1.5.
                    AutoMapView.this.resetSurface(surfaceWidth, this.container.getHeight(), (float) this.container.getDpi() / 160.0f);
                    if (GpsStateAwareApplication.isNativeLibUsable()) {
                        EventBus2.getInstance().submit(new SurfaceStateTask(true));
                    }
                }
            }
        }

        @Override
        public void onFling(float distanceX, float distanceY) {
            SurfaceCallback.super.onFling(distanceX, distanceY);
            // Acts only while the controller reports an active touch, that is while a synthetic
            // scroll sequence is still open.
            if (AutoMapView.this.controller.isTouchActive()) {
                float absDistanceX = Math.abs(lastScrollY);
                float absDistanceY = Math.abs(distanceY);
                // The swipe check and the zoom amount both use the vertical delta of the latest
                // onScroll.
                if (controller.isSwipeValid(absDistanceX, absDistanceY)) {
                    AutoMapView.this.controller.onZoom(lastScrollY);
                    // Pushes the end of the scroll sequence 1000 ms past this fling.
                    GpsStateAwareApplication.mainloopHandler.removeCallbacks(scrollEndTask);
                    GpsStateAwareApplication.mainloopHandler.postDelayed(scrollEndTask, 1000L);
                }
            }
        }

        @Override
        public void onScale(float focusX, float focusY, float scaleFactor) {
            SurfaceCallback.super.onScale(focusX, focusY, scaleFactor);
            // An open scroll is ended at once, so its single-finger sequence is closed before
            // two-finger events start.
            if (scrolling) {
                GpsStateAwareApplication.mainloopHandler.removeCallbacks(scrollEndTask);
                scrollEndTask.run();
            }
            scaleTime = SystemClock.uptimeMillis();
            // On the first scale call the fingers start a third of the width either side of the
            // focus; with width 900 and focus x 450 they sit at 750 and 150, and DOWN,
            // POINTER_DOWN and CANCEL are sent.
            if (!scaling) {
                scaling = true;
                pointerOne = new PointF((float) (AutoMapView.this.width / 3) + focusX, focusY);
                pointerTwo = new PointF(focusX - (float) (AutoMapView.this.width / 3), focusY);
                downTime = scaleTime;
                controller.onTouchEvent(makePointerEvent(downTime, scaleTime, MotionEvent.ACTION_DOWN, pointerOne, pointerTwo));
                controller.onTouchEvent(makePointerEvent(downTime, scaleTime, MotionEvent.ACTION_POINTER_DOWN, pointerOne, pointerTwo));
                controller.onTouchEvent(makePointerEvent(downTime, scaleTime, MotionEvent.ACTION_CANCEL, pointerOne, pointerTwo));
            }
            // Half the finger gap times the factor; fingers 600 apart with factor 1.1 give offset
            // 330, so they end up 660 apart around the focus and the gap grows by the factor on
            // each call.
            float offset = Math.abs(pointerOne.x - pointerTwo.x) * scaleFactor / 2.0f;
            pointerOne.x = focusX - offset;
            pointerOne.y = focusY;
            pointerTwo.x = focusX + offset;
            pointerTwo.y = focusY;
            controller.onTouchEvent(makePointerEvent(downTime, scaleTime, MotionEvent.ACTION_MOVE, pointerOne, pointerTwo));
            GpsStateAwareApplication.mainloopHandler.removeCallbacks(scaleEndTask);
            GpsStateAwareApplication.mainloopHandler.postDelayed(scaleEndTask, 1000L);
        }

        @Override
        public void onScroll(float distanceX, float distanceY) {
            SurfaceCallback.super.onScroll(distanceX, distanceY);
            // Kept for onFling, which zooms using the vertical delta.
            lastScrollX = distanceX;
            lastScrollY = distanceY;
            lastScrollTime = SystemClock.uptimeMillis();
            // A new scroll starts one synthetic finger at the view centre with ACTION_DOWN.
            if (!scrolling) {
                scrolling = true;
                pointerX = AutoMapView.this.width / 2.0f;
                pointerY = AutoMapView.this.height / 2.0f;
                downTime = SystemClock.uptimeMillis();
                lastMoveTime = SystemClock.uptimeMillis();
                controller.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, pointerX, pointerY, 0));
            }
            // The finger moves opposite to the host's scroll distance, as a drag would.
            pointerX -= distanceX;
            pointerY -= distanceY;

            // More than 100 ms since the previous move sends ACTION_CANCEL instead of ACTION_MOVE;
            // callbacks 150 ms apart produce a cancel.
            boolean timeExceeded = SystemClock.uptimeMillis() - lastMoveTime > 100L;
            int action = timeExceeded ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_MOVE;
            lastMoveTime = SystemClock.uptimeMillis();
            controller.onTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, pointerX, pointerY, 0));
            // Each scroll reposts the end task, so finishScroll runs 1000 ms after the last
            // scroll.
            GpsStateAwareApplication.mainloopHandler.removeCallbacks(scrollEndTask);
            GpsStateAwareApplication.mainloopHandler.postDelayed(scrollEndTask, 1000L);
        }

        // Builds a two-pointer event with ids 0 and 1, finger tool type, and pressure and size 1
        // at the given positions.
        public final MotionEvent makePointerEvent(long downTime, long eventTime, int action, PointF pointerOne, PointF pointerTwo) {
            MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[2];

            MotionEvent.PointerProperties pointerPropertiesOne = new MotionEvent.PointerProperties();
            pointerProperties[0] = pointerPropertiesOne;
            pointerPropertiesOne.id = 0;
            pointerPropertiesOne.toolType = MotionEvent.TOOL_TYPE_FINGER;

            MotionEvent.PointerProperties pointerPropertiesTwo = new MotionEvent.PointerProperties();
            pointerProperties[1] = pointerPropertiesTwo;
            pointerPropertiesTwo.id = 1;
            pointerPropertiesTwo.toolType = MotionEvent.TOOL_TYPE_FINGER;

            MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[2];

            MotionEvent.PointerCoords pointerCoordsOne = new MotionEvent.PointerCoords();
            pointerCoords[0] = pointerCoordsOne;
            pointerCoordsOne.pressure = 1.0f;
            pointerCoordsOne.size = 1.0f;
            pointerCoordsOne.x = pointerOne.x;
            pointerCoordsOne.y = pointerOne.y;

            MotionEvent.PointerCoords pointerCoordsTwo = new MotionEvent.PointerCoords();
            pointerCoords[1] = pointerCoordsTwo;
            pointerCoordsTwo.pressure = 1.0f;
            pointerCoordsTwo.size = 1.0f;
            pointerCoordsTwo.x = pointerTwo.x;
            pointerCoordsTwo.y = pointerTwo.y;

            return MotionEvent.obtain(downTime, eventTime, action, 2, pointerProperties, pointerCoords, 0, 0, 1.0f, 1.0f, 0, 0, 4098, 0);
        }


        // Sends POINTER_UP then UP at the last finger positions, stamped with the time of the last
        // scale call.
        public final void finishScale() {
            scaling = false;
            controller.onTouchEvent(makePointerEvent(downTime, scaleTime, MotionEvent.ACTION_POINTER_UP, pointerOne, pointerTwo));
            controller.onTouchEvent(makePointerEvent(downTime, scaleTime, MotionEvent.ACTION_UP, pointerOne, pointerTwo));
        }

        /**
         * Finalizuje proces przesuwania mapy
         */
        public final void finishScroll() {
            scrolling = false;
            // The up event gets a new down time rather than the stored downTime used by the moves.
            controller.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, pointerX, pointerY, 0));
        }
    };

    /**
     * Resends the visible area of the view in instanceRef on the EXCLUSIVE executor; nothing is
     * sent until that view has a positive width and height.
     */
    public static void redrawLatest() {
        if (instanceRef != null) {
            AutoMapView latestScrollInstance = instanceRef.get();
            if (latestScrollInstance != null) {
                final Rect visibleRect = new Rect(latestScrollInstance.visibleArea);
                if (visibleRect.top == 0) {
                    // A zero top becomes 12 density-scaled pixels; with density 2 that is 24.
                    visibleRect.top = (int) (12.0f * latestScrollInstance.density);
                }
                final int viewWidth = latestScrollInstance.width;
                final int viewHeight = latestScrollInstance.height;
                if (viewWidth > 0 && viewHeight > 0) {
                    EventBus2.getInstance()
                            .post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            GpsStateAwareApplication.getAutoMapa()
                                                    .setVisibleArea(
                                                            visibleRect.left,
                                                            visibleRect.top,
                                                            visibleRect.right,
                                                            visibleRect.bottom,
                                                            viewWidth,
                                                            viewHeight,
                                                            0,
                                                            0,
                                                            0,
                                                            0);
                                        }
                                    },
                                    EventBus2.ExecutorType.EXCLUSIVE);
                }
            }
        }
    }

    private void markReady() {
        this.ready = true;
    }

    /**
     * The native-thread body is empty, so whatever this submission triggers comes from ActionTask
     * and applyStrategy.
     */
    public static void flushNativeTasks(){
        EventBus2.getInstance().submit(new ActionTask() {
            @Override
            public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener renderingListener, DelayProvider callback) {
                applyStrategy(strategy, renderingListener, callback);
            }

            @Override
            public void runInNativeThread() {

            }
        });
    }

    /**
     * Rebuilds the offscreen buffer and native surface for the given size; calls with a
     * non-positive size or negative density return without changing anything.
     */
    public final void resetSurface(int newWidth, int newHeight, float densityValue) {
        if (newWidth > 0 && newHeight > 0 && !(densityValue < 0.0f)) {
            this.width = newWidth;
            this.height = newHeight;
            this.density = densityValue;
            LogUtils2.logDebugMessage(TAG, String.format("er39052: resetSurface: surfaceDensity set to %f (width=%d, height=%d)", densityValue, this.width, this.height));
            // Disables the map container for the rebuild; this method does not re-enable it.
            MapContainer.getInstance().setEnabled(false);
            int drawWidth = 0;
            // Example: visible 100..900, density 2 on a wide display gives 1000 + 120 = 1120; on
            // other displays the extra term is 0.
            if (rightMargin != 0) {
                boolean puckThere = hasWideDisplay();
                drawWidth = this.visibleArea.left + this.visibleArea.right + (int) (puckThere ? this.density * 60f : this.density * 00f);
            } else {
                // With no margin: width plus visibleArea.left if the ratio is off-centre, else
                // plus 60 density px; width 1000 with density 1.5 centred gives 1090.
                drawWidth = this.width + (this.centerRatio != 0.5f ? (int) (float) this.visibleArea.left : (int) (this.density * 60f));
            }

            // Returns before any allocation or task when the computed width is not positive, for
            // example an empty visible area while a margin is set.
            if (drawWidth <= 0 || this.height <= 0) return;
            if (this.frameBitmap != null) {
                this.frameBitmap.recycle();
            }
            this.frameBitmap = Bitmap.createBitmap(drawWidth, this.height, Bitmap.Config.ARGB_8888);
            MapContainer.setSize(drawWidth, this.height, this.density);

            // The surface task carries the real Surface with flag true and the framebuffer task
            // carries the bitmap with flag false; both are submitted before the size task.
            MapSurfaceTask initSurface = new MapSurfaceTask(surface, null, drawWidth, this.height, true);
            MapSurfaceTask initFramebuffer = new MapSurfaceTask(null, this.frameBitmap, drawWidth, this.height, false);

            AbstractNativeTask setSurfaceSize = new MapSurfaceTask(drawWidth, this.height);


            EventBus2.getInstance().submit(initSurface);
            EventBus2.getInstance().submit(initFramebuffer);
            final Rect drawVisible = new Rect(this.visibleArea);
            // Same 12-density-pixel top fallback as redrawLatest.
            if (drawVisible.top == 0) {
                drawVisible.top = (int) (this.density * 12f);
            }
            final int viewWidth = this.width;
            final int viewHeight = this.height;

            AbstractNativeTask setViewport = new AbstractNativeTask() {
                @Override
                public EventBus2.ExecutorType getExecutorType() {
                    return EventBus2.ExecutorType.EXCLUSIVE;
                }

                @Override
                public void runInNativeThread() {
                    GpsStateAwareApplication.getAutoMapa()
                            .setVisibleArea(drawVisible.left, drawVisible.top, drawVisible.right, drawVisible.bottom, viewWidth, viewHeight, 0, 0, 0, 0);
                }
            };
            // Chaining makes the viewport update follow the size update instead of being queued on
            // its own.
            setSurfaceSize.chainExecute(setViewport);
            EventBus2.getInstance().submit(setSurfaceSize);

            // Only the first reset runs the reconfigure tasks, which later set ready; every later
            // reset flushes native tasks instead.
            if (!this.reconfigured) {
                this.reconfigured = true;
                GpsStateAwareApplication.executeReconfigureMapTasks(this.reconfigureTask);
            }else{
                flushNativeTasks();
            }

        }
    }


    /**
     * Metoda sprawdza czy obsługiwany jest widok szeroki
     */
    public final boolean hasWideDisplay() {
        // No metrics from the service means the display is treated as not wide.
        AutoMapaCarAppSession.ScreenMetrics screenMetrics = AutoMapaCarAppService.Companion.getScreenMetrics();

        if (screenMetrics == null) {
            return false;
        }
        int screenWidth = screenMetrics.getWidth();
        int screenHeight = screenMetrics.getHeight();
        Set excludedSizes = new HashSet<>();

        // 800x400 is excluded although its 2.0 ratio falls inside the accepted range.
        excludedSizes.add(new Pair2<>(800, 400));
        if (excludedSizes.contains(new Pair2<>(screenWidth, screenHeight))) {
            return false;
        }
        // Accepted ratios are 1.68 to 5.0: 1920x720 gives 2.67 and is wide, 1280x800 gives 1.6 and
        // is not.
        float f = (float) screenWidth / (float) screenHeight;
        return f >= 1.68f && f <= 5.0f;
    }

    public MapRenderer getRenderer() {
        return renderer;
    }

    @Override
    public void setCallbacks(MapData mapData, RenderingListener renderingListener) {
        updateTouchPoint(mapData);
        if (renderingListener != null) {
            renderingListener.onRenderingFinished();
        }
    }

    /**
     * Without a surface the ratio is only stored and takes effect on the next reset.
     */
    public void setCenterRatio(float centerRatio) {
        this.centerRatio = centerRatio;
        if (this.surface != null) {
            refreshSurface();
        }
    }

    @Override
    public void release3() {
    }

    /**
     * Copies the navigation point's screen coordinates into the controller; map data without a
     * point leaves the previous value.
     */
    public final void updateTouchPoint(MapData mapData) {
        if (mapData.hasNavigationPoint()) {
            NavigationPoint navPoint = mapData.getNavigationPoint();
            if (navPoint != null) {
                controller.navigationPoint.set(navPoint.getScreenCoordinateX(), navPoint.getScreenCoordinateY());
            }
        }
    }

    @Override
    public void attach(MapActivity mapActivity) {
    }

    @Override
    public MapController getController() {
        return controller;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void initialize() {
    }

    /**
     * Order: map view destroyed, renderer released, surface released (which can block up to two
     * seconds), ready cleared, then the surface callback unregistered if the car context is still
     * alive.
     */
    public void dispose() {
        getController().getMapView().onDestroy();
        if (this.renderer != null) {
            this.renderer.release();
            this.renderer = null;
        }
        releaseSurface();
        this.ready = false;
        WeakReference<CarContext> weakReference = this.carContext;
        if (weakReference != null) {
            CarContext carContext = weakReference.get();
            if (carContext != null) {
                ((AppManager) carContext.getCarService(AppManager.class)).setSurfaceCallback(null);
            }
        }
    }

    @Override
    public void setListener(NavigationCallback2 visibleListener) {
        this.visibleListener = visibleListener;
    }

    public void onReset() {
    }

    /**
     * Steps run in order; an exception in any step is caught without rethrowing, so fields after
     * the failing step keep their previous values.
     */
    public void setupMap(CarContext carContext, Lifecycle lifecycle, RouteVisibilityController routeVisibilityController, LoadingVisibilityStore loadingVisibilityStore) {
        try {
            this.carContext = new WeakReference<>(carContext);
            lifecycle.addObserver(this);
            ((AppManager) carContext.getCarService(AppManager.class)).setSurfaceCallback(this.gestureListener);
            this.controller = new MapController(routeVisibilityController, loadingVisibilityStore);
            MapContainer mapContainer = MapContainer.getInstance();
            mapContainer.setController(this.controller);
            // The renderer wraps this view and becomes the controller's map view, linking
            // controller output back to this host.
            this.renderer = new MapRenderer(this);
            this.controller.setMapView(this.renderer);
        } catch (Exception exc) {
        }
    }

    /**
     * Rebuilds with the current size and density so margin or ratio changes are applied.
     */
    public void refreshSurface() {
        resetSurface(this.width, this.height, this.density);
    }

    /**
     * Does nothing without a surface; otherwise queues deactivate, clear and release steps and
     * waits for the first of them.
     */
    public final void releaseSurface() {
        if (this.surface != null) {
            MapContainer.getInstance().setEnabled(false);
            // Pending surface tasks are cancelled first, so a queued setup cannot run after
            // teardown starts.
            EventBus2.getInstance().cancelAll(MapSurfaceTask.class);
            MapSurfaceTask deactivateSurface = new MapSurfaceTask(null, null, 0, 0, true);
            MapSurfaceTask clearSurface = new MapSurfaceTask(null, null, 0, 0, false);
            // Final step runs on the native thread but posts to the main looper to release the
            // Surface and drop the bitmap.
            AbstractNativeTask releaseSurface = new AbstractNativeTask() {
                @Override
                public void runInNativeThread() {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        releaseSurfaceNow();
                    });
                }

                private void releaseSurfaceNow(){
                    AutoMapView.this.surface.release();
                    AutoMapView.this.surface = null;
                    AutoMapView.this.frameBitmap = null;
                }
            };
            // Chain order is deactivate, then clear, then the main-thread release.
            deactivateSurface.chainExecute(clearSurface);
            clearSurface.chainExecute(releaseSurface);
            Future<?> submit = EventBus2.getInstance().submit(deactivateSurface);
            if (submit != null) {
                try {
                    // Waits at most 2000 ms; execution failures and interrupts are ignored, while
                    // a timeout cancels the task and releases the surface directly.
                    submit.get(2000, TimeUnit.MILLISECONDS);
                } catch (ExecutionException | InterruptedException unused) {

                } catch (TimeoutException unused3) {
                    submit.cancel(true);
                    forceReleaseSurface();
                }
            } else {
                // When the bus returns no future the surface is released directly on the calling
                // thread.
                forceReleaseSurface();
            }
        }
    }

    /**
     * True only after the reconfigure tasks have run, and false again after dispose.
     */
    public boolean isReady() {
        return this.ready;
    }

    /**
     * Releases the surface on the calling thread and drops the bitmap reference, swallowing any
     * exception.
     */
    public final void forceReleaseSurface() {
        try {
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
            this.frameBitmap = null;
        } catch (Exception unused) {
        }
    }

    /**
     * dpi divided by 160 from the last valid reset; 0 before the first surface arrives.
     */
    public float getDensity() {
        return this.density;
    }
}
