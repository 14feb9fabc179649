/*
 * Shows the map in two TextureViews, this view as the main surface and an OglRasterLayer as the
 * auxiliary one, and turns their surface lifecycle and touch input into work for the native map
 * engine. Each surface listener wraps its SurfaceTexture in a cached Surface and hands it to
 * dispatchSurface, which posts MapSurfaceTask events on EventBus2 only for the view held in the
 * static currentView reference. Destroying a surface posts a task with a null surface. The created
 * and changed flags, shared by both listeners, filter out duplicate callbacks and decide when the
 * combined size task is sent. Touches pass through a long-press timer and then to three detectors
 * and the MapController, and almost nothing works until attach supplies a controller.
 */
package pl.galnovex.common.map.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.google.common.collect.Maps;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.DoubleTapDetector;
import unnamed.EventBus2;
import unnamed.LogUtils2;
import unnamed.MapContainer;
import unnamed.MapData;
import unnamed.MapStateProvider2;
import unnamed.MapSurfaceTask;
import unnamed.MapViewHost;
import unnamed.NavigationCallback2;
import unnamed.RenderingListener;
import unnamed.RotationGestureDetector;
import unnamed.PilotControls;

public class MapViewOgl extends TextureView implements MapViewHost {

    public static final String TAG = LogUtils2.tagFor(MapViewOgl.class);
    /**
     * Runs the long-press timers on the UI thread; each pending runnable is cancelled through this
     * same handler with removeCallbacks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public NavigationCallback2 renderListener;
    public DoubleTapDetector touchListener;
    public GestureDetector gestureDetector;
    public MapActivity activity;
    public RotationGestureDetector rotateDetector;
    public MapController controller;
    public OglRasterLayer rasterLayer;
    /**
     * A created flag is set once per texture lifetime and cleared on destroy, so repeated
     * available callbacks are ignored; a changed flag lets only the first size change of its
     * surface through, and dispatchSurface rewrites both changed flags once all four are set.
     */
    public boolean mainSurfaceCreated = false;
    public boolean auxSurfaceCreated = false;
    public boolean mainSurfaceChanged = false;
    public boolean auxSurfaceChanged = false;
    // Keep single active View in a Holder to control where surface will be drawed
    public static final AtomicReference<WeakReference<MapViewOgl>> currentView = new AtomicReference<>();

    /**
     * Set after a long press has moved the navigation point, so the finger lift that follows is
     * not also taken as a tap; the next touch event of any kind clears it.
     */
    public boolean suppressNextTouch;
    /**
     * Pending long-press action, non-null while one is scheduled on mainHandler; every cancel path
     * both removes it from the handler and nulls it.
     */
    public Runnable longPressRunnable;
    /**
     * Touch-down position in view pixels, used as the long-press target and as the origin of the
     * 20-pixel movement check.
     */
    public float touchDownX;
    public float touchDownY;

    /**
     * Handles the view's own texture. While the car bridge is suspended, nothing is dispatched and
     * the map loading flag is cleared.
     */
    public class MainSurfaceListener extends BaseSurfaceListener {
        public MainSurfaceListener(boolean mainSurface) {
            super(mainSurface);
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {

            // While the car app is active the phone surface is not used: the loading indicator is
            // cleared and mainSurfaceCreated stays false, so a later destroy only releases the
            // cached Surface.
            if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                activity.loadingVisibilityStore.setLoading(false);
                return;
            }
            if (mainSurfaceCreated) {
                return;
            }
            mainSurfaceCreated = true;
            // Runs activateView and then the size-changed override below, which sets
            // mainSurfaceChanged and dispatches the surface.
            super.onSurfaceTextureAvailable(surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                return;
            }
            // The map container is shown on every size change, even one that is then ignored
            // because mainSurfaceChanged is already set.
            MapContainer.getInstance().show();
            if (mainSurfaceChanged) {
                return;
            }
            mainSurfaceChanged = true;
            super.onSurfaceTextureSizeChanged(surface, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // The wrapped Surface is released on both paths, and returning true tells the
            // TextureView to release the SurfaceTexture itself.
            Surface s = surfaceCache.get(surface);

            // The surface was never dispatched, so only the wrapper is released and no destroy
            // task is posted.
            if (!mainSurfaceCreated) {
                if (null != s) {
                    s.release();
                }
                return true;
            }

            mainSurfaceCreated = false;
            mainSurfaceChanged = false;
            // Posts the null-surface task for the main slot, but only if this view is still the
            // current one.
            destroyCurrentView(true);
            if (null != s) {
                s.release();
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            super.onSurfaceTextureUpdated(surface);
        }
    }

    /**
     * Same lifecycle handling as the main listener, but for the raster layer's texture and the aux
     * flags; it leaves the loading flag and the map container untouched.
     */
    public class AuxSurfaceListener extends BaseSurfaceListener {

        public AuxSurfaceListener(boolean mainSurface) {
            super(mainSurface);
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                return;
            }
            if (auxSurfaceCreated) {
                return;
            }
            auxSurfaceCreated = true;
            super.onSurfaceTextureAvailable(surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                return;
            }
            if (auxSurfaceChanged) {
                return;
            }
            auxSurfaceChanged = true;
            super.onSurfaceTextureSizeChanged(surface, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            Surface s = surfaceCache.get(surface);
            if (!auxSurfaceCreated) {
                if (null != s) {
                    s.release();
                }
                return true;
            }

            auxSurfaceCreated = false;
            auxSurfaceChanged = false;
            // Posts the null-surface task for the aux slot.
            destroyCurrentView(false);
            if (null != s) {
                s.release();
            }

            return true;

        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            super.onSurfaceTextureUpdated(surface);
        }
    }

    /**
     * The mainSurface flag picks which slot dispatchSurface fills, and each listener keeps its own
     * Surface cache.
     */
    public abstract class BaseSurfaceListener implements SurfaceTextureListener {
        public final Map<SurfaceTexture, Surface> surfaceCache = Maps.newHashMap();
        public final boolean mainSurface;

        public BaseSurfaceListener(boolean mainSurface) {
            this.mainSurface = mainSurface;

        }

        /**
         * Wraps a texture in one Surface and then reuses it, so repeated size changes pass the
         * same Surface object on.
         */
        public Surface getSurface(@NonNull SurfaceTexture texture) {
            Surface surface = surfaceCache.get(texture);
            if (null == surface) {
                surface = new Surface(texture);
                surfaceCache.put(texture, surface);
            }
            return surface;
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // Claims currentView before dispatching, because dispatchSurface drops surfaces from
            // any view that is not current.
            activateView();
            // A virtual call, so the subclass override runs and sets its changed flag before
            // reaching dispatchSurface.
            onSurfaceTextureSizeChanged(surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            dispatchSurface(getSurface(surface), mainSurface, width, height);
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            // not in use
        }
    }

    /**
     * Checks run in order: native not ready drops the surface silently; suspended clears the map
     * loading flag; a view that is not current waits. Each accepted surface posts its own task.
     */
    public final void dispatchSurface(Surface surface, boolean main, int width, int height) {
        if (!isNativeReady()) {
            return;
        }
        if (isServiceSuspended()) {
            activity.loadingVisibilityStore.setLoading(false);
            return;
        }

        // Identity check against the weakly held current view; a cleared reference also counts as
        // not current.
        WeakReference<MapViewOgl> vr = currentView.get();
        if (null == vr || vr.get() != this) {
            return; // this is not active view, wait for surface destroyed to be called
        }
        // Reports this single surface with its size; the second constructor argument is null here.
        EventBus2.getInstance().post(
                new MapSurfaceTask(surface, null, width, height, main));
        // Reached once both surfaces have been created and sized. Example: the main texture
        // becomes available first and sets only the main flags, so only its own task is posted;
        // when the raster layer follows, the aux flags complete the set and the combined task is
        // posted with the aux size.
        if (mainSurfaceCreated && auxSurfaceCreated && mainSurfaceChanged && auxSurfaceChanged) {
            final int width2 = width;
            final int height2 = height;
            EventBus2.getInstance().post(new MapSurfaceTask(width, height));
            // Clearing mainSurfaceChanged lets the next main size change through again, and that
            // change re-posts the combined task because auxSurfaceChanged stays true; further aux
            // size changes are ignored until that texture is destroyed.
            mainSurfaceChanged = false;
            auxSurfaceChanged = true;
            // Reads the same car-app flag as isServiceSuspended above, so this block runs only
            // while the car app is inactive.
            if (!isServiceConnected()) {
                // Resets native state and sets the visible area from this surface size, with a
                // margin offset computed by PilotControls, on the EXCLUSIVE executor.
                EventBus2.getInstance().execute(() -> {
                            GpsStateAwareApplication.getAutoMapa().resetState();
                            GpsStateAwareApplication.getAutoMapa().setVisibleArea(0, PilotControls.getMarginOffset(width2, height2, false), width2, height2, width2, height2, 0, 0, 0, 0);
                        }, EventBus2.ExecutorType.EXCLUSIVE
                );
            }
        }
    }

    /**
     * Makes this view the current one, replacing any other; the map container is hidden while the
     * car app is active and shown otherwise.
     */
    public final void activateView() {
        currentView.set(new WeakReference<>(this));
        if (AutoMapaCarAppService.Companion.isCarAppActive()) {
            MapContainer.getInstance().setMapVisible(false);
        } else {
            MapContainer.getInstance().show();
        }
    }

    /**
     * Debug text of the four flags as 1 or 0, e.g. created[1,0],changed[1,0] when only the main
     * surface is up.
     */
    private String getSurfaceString() {
        return String.format(Locale.US, " created[%d,%d],changed[%d,%d]",
                mainSurfaceCreated ? 1 : 0, auxSurfaceCreated ? 1 : 0,
                mainSurfaceChanged ? 1 : 0, auxSurfaceChanged ? 1 : 0);
    }

    public MapViewOgl(Context context) {
        super(context);
        // Field initializers run after super() and before this body, so mainSurfaceListener is
        // already built when it is registered here.
        setSurfaceTextureListener(mainSurfaceListener);
    }

    public MapViewOgl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(mainSurfaceListener);
    }

    @SuppressWarnings("unused")
    public MapViewOgl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final SurfaceTextureListener mainSurfaceListener = new MainSurfaceListener(true);
    public final SurfaceTextureListener auxSurfaceListener = new AuxSurfaceListener(false);

    /**
     * Hooks the raster layer's texture to the aux listener; a null argument only clears the
     * reference, and onWindowVisibilityChanged needs it to be non-null.
     */
    public void setRasterLayerView(OglRasterLayer glLayerView) {
        this.rasterLayer = glLayerView;
        if (null != rasterLayer) {
            rasterLayer.setSurfaceTextureListener(auxSurfaceListener);
        }
    }

    /**
     * EXACTLY returns the spec size; AT_MOST caps the current laid-out width, e.g. a current width
     * of 1080 with a spec of 720 gives 720; UNSPECIFIED keeps the current width, which is 0 before
     * the first layout.
     */
    public int measureWidth(int widthMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                return widthSize;
            case MeasureSpec.AT_MOST:
                int width = getWidth();
                width = Math.min(width, widthSize);
                return width;
            case MeasureSpec.UNSPECIFIED:
            default:
                return getWidth();
        }
    }


    /**
     * The rendering listener is told the frame finished even when updateFromFrame returned early
     * because the native side is not ready.
     */
    @Override
    public void setCallbacks(MapData data, RenderingListener listener) {
        updateFromFrame(data);
        if (listener != null) listener.onRenderingFinished();
    }

    // --- Touch dispatch ---
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();


        // A second finger cancels any pending long press and turns off GestureDetector long
        // presses; this runs before the theme check, so even swallowed events cancel it.
        int pointerCount = event.getPointerCount();
        if (pointerCount > 1 && longPressRunnable != null) {
            mainHandler.removeCallbacks(longPressRunnable);
            longPressRunnable = null;
            gestureDetector.setIsLongpressEnabled(false);
        }

        final ThemeManager tm = AppBase.getAppComponent().getThemeManager();

        // While a theme is being applied, every event is consumed here and onTouchEvent never sees
        // it.
        if (tm.isApplying()) {
            return true;
        }


        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void attach(MapActivity activity) {
        // Without an activity no controller is created, so isNativeReady stays false and touch
        // handling, initialize and frame updates do nothing; only the rotation detector is made.
        if (activity != null) {
            this.activity = activity;
            controller = new MapController(activity.androidAutoHelper, activity.loadingVisibilityStore);
            // The controller is shared through the MapContainer singleton.
            MapContainer.getInstance().setController(controller);
            controller.setMapView(new MapStateProvider2(activity));
            gestureDetector = new GestureDetector(getContext(), new GestureListener());
            // Long presses come from the timer in onTouchEvent instead of from GestureDetector.
            gestureDetector.setIsLongpressEnabled(false);

            // A double tap seen by this detector starts a controller drag at the tap point.
            touchListener = new DoubleTapDetector() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (!isReady(MapViewOgl.this)) return false;
                    getController2(MapViewOgl.this).onTouchDragStart(
                            e.getX(), e.getY());
                    return true;
                }
            };
        }
        rotateDetector = new RotationGestureDetector();

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Requires the controller from attach, which also means the detectors used below exist.
        if (!isNativeReady()) return false;
        final ThemeManager tm = AppBase.getAppComponent().getThemeManager();
        if (tm.isApplying()) {
            return true;
        }
        final int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // Stops parent views from intercepting the rest of this gesture; the theme lock taken
            // next is released on UP or CANCEL.
            getParent().requestDisallowInterceptTouchEvent(true);
            tm.lock();
            touchDownX = event.getX();
            touchDownY = event.getY();
            // Captured by the runnable so handleLongPress can measure how late it actually ran.
            long pressTime = System.currentTimeMillis();

            if (longPressRunnable != null) {
                mainHandler.removeCallbacks(longPressRunnable);
            }

            longPressRunnable = () -> handleLongPress(pressTime);

            // Fires after 700 ms unless one of the cancel paths below removes it.
            mainHandler.postDelayed(longPressRunnable, 700);

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tm.unlock();
            if (longPressRunnable != null) {
                mainHandler.removeCallbacks(longPressRunnable);
                longPressRunnable = null;
            }
        }
        // The same multi-touch cancel as in dispatchTouchEvent, repeated for events that reach
        // this method.
        if (event.getPointerCount() > 1) {
            gestureDetector.setIsLongpressEnabled(false);

            if (longPressRunnable != null) {
                mainHandler.removeCallbacks(longPressRunnable);
                longPressRunnable = null;
            }
        }


        // Movement of more than 20 pixels on either axis cancels the long press, e.g. a touch down
        // at (100,100) that moves to (115,125) gives dy 25.
        if (longPressRunnable != null) {
            float dx = Math.abs(event.getX() - touchDownX);
            float dy = Math.abs(event.getY() - touchDownY);

            if (dx > 20 || dy > 20) {
                mainHandler.removeCallbacks(longPressRunnable);
                longPressRunnable = null;
            }
        }

        // Swallows only the lift that follows a fired long press; any other next event just clears
        // the flag and goes on to the detectors.
        if (suppressNextTouch) {
            suppressNextTouch = false;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return true;
            }
        }

        // Each detector is called in its own statement, so all of them see every event and keep
        // their state in step even when an earlier one consumed it.
        boolean touchHandled = touchListener.onTouchEvent(event);
        boolean gestureHandled = gestureDetector.onTouchEvent(event);
        boolean controlled = controller.onTouchEvent(event);
        boolean rotateHandled = rotateDetector.onTouchEvent(event);

        // Once the controller consumes an event, the pending long press is cancelled.
        if (longPressRunnable != null && controlled) {
            mainHandler.removeCallbacks(longPressRunnable);
            longPressRunnable = null;
        }

        // Any handled event redraws the map unless the controller is flagged; the flag is cleared
        // on the final UP.
        if (touchHandled || gestureHandled || controlled || rotateHandled) {
            if (!(controller.isFlagged())) {
                activity.getMapScreen().markDirty();
                activity.getMapScreen().updateMap();
                invalidate();
            }
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                controller.setFlagged(false);
            }

        }
        // Always consumes the event so this view keeps receiving the rest of the gesture.
        return true;
    }

    // A long press that fires too late after the touch-down is dropped
    public final void handleLongPress(long pressTime) {
        // The timer is posted for 700 ms, so more than 1500 ms means the UI thread was held up;
        // such a stale press only clears the runnable.
        if (System.currentTimeMillis() - pressTime > 1500) {
            longPressRunnable = null;
            return;
        }
        // Moves the navigation point to the touch-down spot, with onLongPressTimeout as its
        // completion callback.
        controller.navigationPoint.moveTo(touchDownX, touchDownY, true, true, this::onLongPressTimeout);
        suppressNextTouch = true;
        longPressRunnable = null;
    }

    /**
     * Static accessors used by the inner listener classes; each returns its field unchanged.
     */
    public static float getTouchDownY(MapViewOgl mapViewOgl) {
        return mapViewOgl.touchDownY;
    }

    public static float getTouchDownX(MapViewOgl mapViewOgl) {
        return mapViewOgl.touchDownX;
    }

    public static MapController getController2(MapViewOgl mapViewOgl) {
        return mapViewOgl.controller;
    }


    public static boolean isReady(MapViewOgl mapViewOgl) {
        return mapViewOgl.isNativeReady();
    }

    public static Handler getMainHandler(MapViewOgl mapViewOgl) {
        return mapViewOgl.mainHandler;
    }

    public static Runnable getLongPressRunnable(MapViewOgl mapViewOgl) {
        return mapViewOgl.longPressRunnable;
    }


    @Override
    public void initialize() {
        // Does nothing until the native map is loaded. The normal clear is used only when no route
        // is calculated and the whole route is not being shown; otherwise the alternate clear is
        // used.
        if (!isNativeReady()) return;
        boolean isNavigationRunning;
        NavigationInfo navinfo = AppBase.getAppComponent().getNavigation().getInfo();
        isNavigationRunning = (navinfo != null && navinfo.isWholeRouteShowing());
        if (GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            if (!(GpsStateAwareApplication.getAutoMapa().isRouteCalculated() || isNavigationRunning)) {
                activity.clearMapState();
            } else {
                activity.clearMapStateAlt();
            }
            // In both cases the navigation point is reset and re-enabled unless it shows a
            // tooltip.
            controller.navigationPoint.reset();
            controller.navigationPoint.enableUnlessTooltip();
        }

    }


    /**
     * Moves the controller's navigation point to the frame's screen coordinates when the frame
     * carries one, then tells renderListener the frame is done, so setListener must have been
     * called first.
     */
    private void updateFromFrame(MapData data) {
        if (!isNativeReady()) return;
        if (data.hasNavigationPoint()) {
            NavigationPoint navigationPoint = data.getNavigationPoint();
            if (navigationPoint != null) {
                controller.navigationPoint.set(
                        navigationPoint.getScreenCoordinateX(),
                        navigationPoint.getScreenCoordinateY());
            }
        }
        renderListener.onFinished();
    }

    /**
     * True only while the native library is alive and attach has created a controller; most entry
     * points check it first.
     */
    public final boolean isNativeReady() {
        return !GpsStateAwareApplication.isNativeLibDestroyed() && controller != null;
    }


    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Reached only while GestureDetector long presses are enabled; it records the point and
         * schedules runLongPressAction 500 ms later, replacing any pending timer.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            if (!isReady(MapViewOgl.this)) return;

            MapViewOgl.this.touchDownX = e.getX();
            MapViewOgl.this.touchDownY = e.getY();

            if (MapViewOgl.this.longPressRunnable != null) {
                getMainHandler(MapViewOgl.this).removeCallbacks(MapViewOgl.this.longPressRunnable);
            }

            MapViewOgl.this.longPressRunnable = () -> runLongPressAction();

            getMainHandler(MapViewOgl.this).postDelayed(MapViewOgl.this.longPressRunnable, 500);
        }

        /**
         * Same effect as handleLongPress, but without the lateness check.
         */
        public final void runLongPressAction() {
            MapViewOgl.this.getController2(MapViewOgl.this).navigationPoint.moveTo(
                    MapViewOgl.this.getTouchDownX(MapViewOgl.this),
                    MapViewOgl.this.getTouchDownY(MapViewOgl.this),
                    true,
                    true,
                    MapViewOgl.this::onLongPressTimeout
            );

            MapViewOgl.this.suppressNextTouch = true;
            MapViewOgl.this.longPressRunnable = null;
        }

        /**
         * Sends the double-tap position to the controller as a touch-down.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isReady(MapViewOgl.this)) return false;
            getController2(MapViewOgl.this).onTouchDown(
                    e.getX(), e.getY());
            return true;
        }

        /**
         * A confirmed single tap is forwarded as a tap followed by a scroll call at the same
         * position.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!isReady(MapViewOgl.this)) return false;
            getController2(MapViewOgl.this).onTapDown(e);
            getController2(MapViewOgl.this).onScroll(e.getX(), e.getY());
            return true;
        }

        /**
         * Acts only while the controller reports an active touch. Swipe validity is checked on the
         * absolute vertical distance and speed, but the zoom gets the signed distance, e.g. a
         * fling from y=400 to y=100 passes 300 to isSwipeValid and -300 to onZoom. Returns false
         * so the fling is not consumed.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
            if (e1 == null || e2 == null) return false;
            if (!isReady(MapViewOgl.this)) return false;
            if (getController2(MapViewOgl.this).isTouchActive()) {
                float dY = e2.getY() - e1.getY();
                dY = Math.abs(dY);
                vY = Math.abs(vY);
                if (getController2(MapViewOgl.this).isSwipeValid(dY, vY)) {
                    getController2(MapViewOgl.this).onZoom(e2.getY() - e1.getY());
                }
            }
            return false;
        }
    }

    /**
     * Completion callback of the long-press animation; re-initializes only if the press landed on a
     * map point (tooltip set).
     */
    public void onLongPressTimeout() {
        if (!controller.navigationPoint.isTooltip()) return;
        initialize();
    }

    /**
     * Cancels any pending long press from outside without touching the theme lock.
     */
    public void clearLongPress(){
        if (longPressRunnable != null) {
            mainHandler.removeCallbacks(longPressRunnable);
            longPressRunnable = null;
        }
    }

    // --- Setters / Window visibility ---
    @Override
    public void setListener(NavigationCallback2 renderListener) {
        this.renderListener = renderListener;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        rasterLayer.setVisibility(visibility);
    }

    /**
     * Both axes follow the same rule: the exact spec size, the current size capped by an at-most
     * spec, or the current size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    public int measureHeight(int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                return heightSize;
            case MeasureSpec.AT_MOST:
                int height = getHeight();
                height = Math.min(height, heightSize);
                return height;
            case MeasureSpec.UNSPECIFIED:
            default:
                return getHeight();
        }
    }

    /**
     * Both service checks return the same car-app flag, so at any moment they agree.
     */
    public final boolean isServiceConnected() {
        return AutoMapaCarAppService.Companion.isCarAppActive();
    }


    public final boolean isServiceSuspended() {
        return AutoMapaCarAppService.Companion.isCarAppActive();
    }

    /**
     * Tears down only if this view is still current: it hides the map and posts a zero-size,
     * null-surface task for the given slot. If the car app is active, its drawing context is
     * reconfigured 1000 ms later on the main loop; otherwise the map session is released.
     */
    public final void destroyCurrentView(boolean main) {
        if (!isNativeReady()) {
            return;
        }
        if (null == currentView) {
            return;
        }

        WeakReference<MapViewOgl> weakOldSurface = currentView.get();
        if (null == weakOldSurface) {
            return;
        }
        MapViewOgl oldViewHolder = weakOldSurface.get();
        if (null == oldViewHolder || oldViewHolder != MapViewOgl.this) {
            return;
        }

        MapContainer.getInstance().setMapVisible(false);
        EventBus2.getInstance().post(new MapSurfaceTask(null, null, 0, 0, main));



        if (AutoMapaCarAppService.Companion.isCarAppActive()) {
            GpsStateAwareApplication.mainloopHandler.postDelayed(() ->
                            AutoMapaCarAppService.requestConfigureDrawingContext("MapViewOgl.surfaceDestroyedCommon"),
                    1000);
        } else {
            AppBase.getAppComponent().getMapSession().release();
        }

    }

    /**
     * Refreshes the event bus, then resets the navigation point and re-enables it unless a tooltip
     * is shown; does nothing before attach.
     */
    @Override
    public void release3() {
        if (!isNativeReady()) return;
        EventBus2.getInstance().refresh();
        controller.navigationPoint.reset();
        controller.navigationPoint.enableUnlessTooltip();
    }

    public MapActivity getMapActivity() {
        return this.activity;
    }

    @Override
    public MapController getController() {
        return this.controller;
    }
}
