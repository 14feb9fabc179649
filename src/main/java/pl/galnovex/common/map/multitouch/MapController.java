/*
 * Routes touch input for the map view and tracks two-finger gestures. onTouchEvent records the
 * event and its time. It then either finishes the touch itself through handleTouchUp, when the map
 * is drawing or the splash is active, or hands it to the MapTouchHandler held in touchState.
 * onPointerDown stores the second finger and starts recognition. handleTouchMove then classifies
 * the gesture once, as Swipe or PinchZoom, and a swipe swaps in MapChangeDriveScaleState. Every
 * swipe distance and tolerance is a percentage of the map view's current height, so mapView must
 * be set first. Side effects are posted to EventBus2 or run through NativeTaskRunner.
 */
package pl.galnovex.common.map.multitouch;

import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.map.navigation.MapNavigationPoint;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AbstractNativeTask;
import unnamed.AnalyticsTask;
import unnamed.DialogLauncher;
import unnamed.EventBus2;
import unnamed.IdleMapState;
import unnamed.LoadingVisibilityStore;
import unnamed.MapRotationState;
import unnamed.MapChangeDriveScaleState;
import unnamed.MapContainer;
import unnamed.MapMove2DState;
import unnamed.MapMove3DState;
import unnamed.MapReleaseState;
import unnamed.MapTouchHandler;
import unnamed.NativeTaskRunner;
import unnamed.RouteVisibilityController;
import unnamed.ScreenControllable;
import unnamed.SliderPercentageAction;
import kotlin.Unit;

public class MapController {

	/**
	 * 24 dp in pixels: checkSwipe cancels navigation once either axis moves further than this.
	 */
	public static final float maxSwipeDistancePx = DisplayUtils.toPixels(24f);
	public final String logTag = PrefKeys.classTag(MapController.class);
	public ScreenControllable mapView;
	/**
	 * When set, isTouchActive is true even if the current handler is not enabled.
	 */
	public boolean touchLocked;
	/**
	 * Shifted on each onTouchEvent, so previousEventTime holds the time of the event before the
	 * last one.
	 */
	public long lastEventTime, previousEventTime;
	public final PointF downPoint = new PointF();
	public final PointF midPoint = new PointF();
	public final PointF currentPoint = new PointF();
	/**
	 * Set by onTouchStart from the first pointer, with a wall-clock timestamp; isSwipe uses it as
	 * the first finger's start.
	 */
	public final PointF lastTapPoint = new PointF();
	/**
	 * Second finger's start, set by onPointerDown; isSwipe compares it with the current second
	 * pointer.
	 */
	public final PointF secondFingerPoint = new PointF();
	public final PointF currentTapPoint = new PointF();

	/**
	 * onTouchEvent and isTouchActive call it without a null check; the touch-down, drag and scroll
	 * entry points replace null with IdleMapState.
	 */
	public AtomicReference<MapTouchHandler> touchState = new AtomicReference<MapTouchHandler>();
	public RouteVisibilityController gestureListener;
	public MotionEvent lastEvent;
	public float pinchDistance;

	public boolean flagged = false;
	public final float tapSlop = DisplayUtils.toPixels(9f);
	public MapContainer inertia;
	public LoadingVisibilityStore mapContext;

	/**
	 * Moves from None to Recognize in onPointerDown, then to whatever detectGesture returns, and
	 * back to None on tap, zoom or pinch end.
	 */
	public GestureState gestureState = GestureState.None;
	/**
	 * Percent of the view height. With a height of 1000 px, vertical travel must fall strictly
	 * between 150 and 500 px, and each tolerance is 100 px.
	 */
	public int swipeMinPercent = 15;
	public int swipeMaxPercent = 50;
	public int horizontalTolerance = 10;
	public int verticalTolerance = 10;
	public int lengthTolerance = 10;
	public int minSwipeDistance = 1;
	public int maxSwipeDistance = 7000;
	public int viewWidth;
	public int viewHeight;
	public float viewDensity;
	/**
	 * Built by onPointerDown and posted by cancelTouch, so it is null until the first
	 * pointer-down.
	 */
	public AbstractNativeTask touchAction;
	/**
	 * True after an ignored touch ended in ACTION_UP; the next onTapDown then returns early.
	 */
	public boolean swipeHandled = false;
	public final MapNavigationPoint navigationPoint;

	public MapController(RouteVisibilityController rc,
                         LoadingVisibilityStore mapContext) {
		touchState.set(MapTouchHandler.createDefault());
		this.gestureListener = rc;
		navigationPoint = new MapNavigationPoint();
		inertia = MapContainer.getInstance();
		this.mapContext = mapContext;
	}

	/**
	 * One pointer gives its own position; two or more give the average of the first two. Example:
	 * (100,200) and (300,400) give (200,300).
	 */
	public static void computeMidPoint(PointF point, MotionEvent m) {
		float x = m.getX(0);
		float y = m.getY(0);

		if (m.getPointerCount() >= 2) {
			x = (x + m.getX(1)) / 2;
			y = (y + m.getY(1)) / 2;
		}
		point.set(x, y);
	}

	/**
	 * Euclidean distance between the first two pointers, or 0 with fewer than two; for offsets 3
	 * and 4 it is 5.
	 */
	public static float pointerDistance(MotionEvent m) {
		if (m.getPointerCount() >= 2) {
			float x = m.getX(0);
			float y = m.getY(0);
			return PointF.length(m.getX(1) - x, m.getY(1) - y);
		} else {
			return 0;
		}
	}

	/**
	 * When mapContext is hidden, only an update of the navigation state is queued. When it is
	 * visible, the larger absolute axis delta is tested: p (10,10) and touchPoint (40,15) give
	 * max(30,5) = 30, which cancels whenever distanceXMax is below 30.
	 */
	public void checkMovement(android.graphics.PointF p, android.graphics.PointF touchPoint,
			float distanceXMax) {

		if (!mapContext.getVisible()) {
			EventBus2
					.getInstance()
					.execute(
							() -> updateNavigationState(), EventBus2.ExecutorType.EXCLUSIVE);

		}
		if (mapContext.getVisible()) {
			float deltaX = (p.x < touchPoint.x) ? (touchPoint.x - p.x)
					: (p.x - touchPoint.x);
			float deltaY = (p.y < touchPoint.y) ? (touchPoint.y - p.y)
					: (p.y - touchPoint.y);

			if (Math.max(deltaX, deltaY) > distanceXMax) {
				cancelNavigation();
			}
		}
	}

	public ScreenControllable getMapView() {
		return mapView;
	}

	/**
	 * Only exactly two pointers are classified; any other count yields None.
	 */
	public final GestureState detectGesture(MotionEvent event) {
		GestureState currentState = GestureState.None;

		if (event.getPointerCount() == 2) {

			if (isSwipe(event)) {
				currentState = GestureState.Swipe;
			} else {
				currentState = GestureState.PinchZoom;
			}
		}

		return currentState;
	}

	/**
	 * Classifies only while in Recognize, so the first two-finger move decides and later moves
	 * keep that result. A Swipe stores a fresh MapChangeDriveScaleState directly, without the
	 * deactivate and activate hooks of setState, and returns false; every other path returns true.
	 */
	public boolean handleTouchMove(MotionEvent m) {
		notifyMapTouched();
		if (isTouchActive()) {
			if (gestureState == GestureState.Recognize) {

				gestureState = detectGesture(m);
			}
			if (gestureState == GestureState.Swipe) {
				touchState.set(new MapChangeDriveScaleState());
				return false;
			}
		}
		return true;
	}

	public RouteVisibilityController getGestureListener() {
		return gestureListener;
	}

	/**
	 * Stops inertia before the gesture starts. getX(1) is read only when touch is active, and it
	 * needs a second pointer in the event.
	 */
	public void onPointerDown(MotionEvent m) {
		computeMidPoint(midPoint, m);
		pinchDistance = pointerDistance(m);
		notifyMapTouched();
		if (inertia != null) {
			inertia.setRunning(false);
		}
		touchAction = new MapRotationState.MapGestureTask(
				midPoint);
		if (isTouchActive()) {
			gestureState = GestureState.Recognize;
			secondFingerPoint.set(m.getX(1), m.getY(1));
		}
	}

	/**
	 * Goes through postEvent, so any pending slider action is cancelled and only the newest one
	 * remains.
	 */
	public void zoomTo(float cam3DDistance, android.graphics.PointF p) {
		postEvent(new SliderPercentageAction(cam3DDistance,
				p));
	}

	public synchronized void updateDownPoint() {
		if (lastEvent != null) {
			downPoint.set(lastEvent.getX(), lastEvent.getY());
		}
	}

	/**
	 * The lambda runs the native call; the second lambda ignores the result, and the string labels
	 * the task.
	 */
	public final void notifyMapTouched() {
		NativeTaskRunner.instance.runDirtyTask(
				() -> {
					GpsStateAwareApplication
							.getAutoMapa()
							.mapTouched();
					return Unit.INSTANCE;
				}, unit -> Unit.INSTANCE,
				"MapController.mapTouched");
	}

	/**
	 * Both bounds are exclusive: a travel exactly equal to 15% or 50% of the height fails.
	 */
	public final boolean isInSwipeRange(float f) {
		float min = percentOfHeight(swipeMinPercent);
		float max = percentOfHeight(swipeMaxPercent);
		return min < f && f < max;
	}

	public void onScroll(float x, float y) {
		downPoint.set(x, y);
		if (touchState.get() == null) {
			touchState.set(new IdleMapState());
		}
		touchState.get().scheduleUpdate(this);

	}

	/**
	 * Strict comparison: a difference exactly equal to the percentage fails.
	 */
	public final boolean isWithinTolerance(float a, float b, int tolerance) {
		float maxDifference = percentOfHeight(tolerance);
		float difference = Math.abs(b - a);
		return difference < maxDifference;
	}

	/**
	 * Keeps the size of the surface the map is drawn on. True when it changed, or always when force
	 * is set, so the caller renders the map again.
	 */
	public boolean resize(int width, int height, float density, boolean force) {
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. For example,
		// resize(1080, 1920, 2f, false) twice returns true and then false.
		boolean changed = width != viewWidth || height != viewHeight || Float.compare(density, viewDensity) != 0;
		viewWidth = width;
		viewHeight = height;
		viewDensity = density;
		return changed || force;
	}

	public void setMapView(ScreenControllable mapView) {
		this.mapView = mapView;
	}

	public void cancelTouch() {
		EventBus2.getInstance().post(touchAction);

	}

	public void setFlagged(boolean b) {
		this.flagged = b;
	}

	public MotionEvent getLastEvent() {
		return lastEvent;
	}

	/**
	 * The timing fields update before the ignore check, so ignored events shift them too; ignored
	 * events always report as consumed.
	 */
	public boolean onTouchEvent(MotionEvent m) {
		lastEvent = m;
		previousEventTime = lastEventTime;
		lastEventTime = m.getEventTime();
		if (shouldIgnoreTouch()) {
			swipeHandled = handleTouchUp(m);
			return true;
		}
		swipeHandled = false;
		return touchState.get().onTouchEvent(this);
	}

	/**
	 * Both native calls run in one task: on-down first, then the plain touch notice.
	 */
	public final void notifyMapTouchedOnDown() {
		NativeTaskRunner.instance.runDirtyTask(
				() -> {
					GpsStateAwareApplication
								.getAutoMapa()
								.mapTouchedOnDown();
					GpsStateAwareApplication
							.getAutoMapa()
							.mapTouched();
					return Unit.INSTANCE;
				}, unit -> Unit.INSTANCE,
				"MapController.mapTouchedOnDown");
	}

	public final void cancelNavigation() {
		EventBus2.getInstance().cancelCurrent();
	}

	public void onTapDown(MotionEvent e) {
		if (swipeHandled) {
			return;
		}
		resetGestureState();
		navigationPoint.enableUnlessTooltip();
		if (isTracking()) {
			stopAllActions();
		}
		if (isNavigating()) {
			if (inertia != null) {
				inertia.stop();
			}
		}
		currentTapPoint.set(e.getX(), e.getY());
		// True when this tap lands within 500 ms of the last onTouchStart and within tapSlop
		// pixels of it.
		boolean tapEnd = (System.currentTimeMillis() - lastTapPoint.timestamp < 500)
				&& (PointF.length(currentTapPoint.x - lastTapPoint.x,
						currentTapPoint.y - lastTapPoint.y) < tapSlop);
		notifyMapTouched();
	}

	public final void updateNavigationState() {
		// The non-short-circuit | makes both calls run even when openSearch() returns true.
		boolean isActive = GpsStateAwareApplication.getAutoMapa().openSearch()
			| GpsStateAwareApplication.getAutoMapa().showCheckInternetConnectionDialog();
		if (isActive) {

			GpsStateAwareApplication.getAutoMapa().trackAutoRadar5();
			AmRoute.isRoadShowedInTracking();
			GpsState gpsState = GpsStateAwareApplication
					.getAutoMapa()
					.getGpsState();

			GpsStateAwareApplication.getAutoMapa()
				.showQuestSpeedCamsToggleDialog(gpsState.isGpsEnabled);

		}
	}

	/**
	 * Needs the recognised Swipe state, an angle in the swipe range, and a distance strictly
	 * between 1 and 7000.
	 */
	public boolean isSwipeValid(float angle, float distance) {
		return (gestureState == GestureState.Swipe &&
				isInSwipeRange(angle) &&
				minSwipeDistance < distance && distance < maxSwipeDistance);
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void onGestureEnd() {
		if (mapContext.getVisible()) {
			cancelNavigation();
		}

	}

	public boolean isTouchActive() {
		return touchState.get().isEnabled() || touchLocked;
	}

	public void onPinchEnd() {
		if (gestureState == GestureState.PinchZoom) {
			resetGestureState();
		}
		notifyMapTouched();
	}

	public final boolean isTracking() {
		return EventBus2.getInstance().getState().isTracking();
	}

	/**
	 * Posts analytics only when the change is from a 2D or 3D move state into a MapReleaseState.
	 */
	public final void updateStateFrom(MapTouchHandler mapTouchHandler) {
		boolean isMove = touchState.get() instanceof MapMove3DState
				|| touchState.get() instanceof MapMove2DState;
		boolean isReleaseTrigger = (mapTouchHandler instanceof MapReleaseState);
		if (isMove && isReleaseTrigger) {
			EventBus2.getInstance().post(
				new AnalyticsTask(
					AppBase.getAppComponent().getAutoMapaWrapper(),
					AppBase.getAppComponent()
							.getAnalyticsWrapper()));
		}
	}

	public boolean processMapTap() {
		final boolean b = mapView.handleTap();
		if (b) {
			DialogLauncher.INSTANCE.showAutoRadar();
		}
		return b;
	}

	/**
	 * The old handler is compared before it is deactivated and before the new one is activated.
	 * The new handler is stored only if touchState did not change during those hooks, so a handler
	 * that calls setState from activate keeps its own choice. A null handler is stored as null.
	 */
	public void setState(MapTouchHandler mapTouchHandler) {
		updateStateFrom(mapTouchHandler);
		if (touchState.get() != null) {
			touchState.get().deactivate(this);
		}

		MapTouchHandler t = touchState.get();

		if (mapTouchHandler != null) {
			mapTouchHandler.activate(this);
		}

		if (t == touchState.get()) {
			touchState.set(mapTouchHandler);
		}
	}

	public void resetTouch() {
		EventBus2.getInstance().clear();
		EventBus2.getInstance().startTouchMode();
	}

	public void onTouchDown(float x, float y) {
		downPoint.set(x, y);
		if (touchState.get() == null) {
			touchState.set(new IdleMapState());
		}
		touchState.get().onAttach(this);
	}

	public void onTouchStart(MotionEvent e) {

		resetTouch();
		notifyMapTouchedOnDown();
		if (inertia != null) {
			DialogLauncher.INSTANCE.showMapDialog();
			inertia.setRunning(false);
		}
		navigationPoint.disable();
		lastTapPoint.setPointWithId(e.getX(), e.getY(), e.getPointerId(0));
	}

	public void runSynchronizedAction() {
		EventBus2
				.getInstance()
				.execute(
						() -> {
							syncAutoMapState();
						}, EventBus2.ExecutorType.EXCLUSIVE);
	}

	/**
	 * A positive value calls zoom(false); zero or a negative value calls zoom(true).
	 */
	public void onZoom(float zoom) {
		resetGestureState();
		if (0 < zoom) {
			mapView.zoom(false);
		} else {
			mapView.zoom(true);
		}
	}

	public void updateCurrentPoint() {
		if (lastEvent != null) {
			currentPoint.set(lastEvent.getX(), lastEvent.getY());
		}
	}

	public final boolean shouldIgnoreTouch() {
		return isMapDrawing()
				|| AppBase.getAppComponent().getSplashHelper().isActive();
	}

	public boolean isMapDrawing() {
		if (mapView == null) {
			return false;
		}
		return mapView.isDrawing();
	}

	public final void postEvent(SliderPercentageAction event) {
		EventBus2.getInstance().cancel(SliderPercentageAction.class);
		EventBus2.getInstance().post(event);
	}

	/**
	 * The non-short-circuit & runs both calls. trackPoiWarningsConfig2 runs on both branches, and
	 * the else branch adds showSearchFor.
	 */
	public final void syncAutoMapState() {
		boolean isActive = GpsStateAwareApplication.getAutoMapa().showCheckInternetConnectionDialog()
			& GpsStateAwareApplication.getAutoMapa().trackAutoRadar5();
		boolean roadShowedInTracking = AmRoute.isRoadShowedInTracking();
		if (isActive && roadShowedInTracking) {
			GpsStateAwareApplication.getAutoMapa().trackPoiWarningsConfig2();
		} else {
			GpsStateAwareApplication.getAutoMapa().trackPoiWarningsConfig2();
			GpsStateAwareApplication.getAutoMapa().showSearchFor();
		}
	}

	/**
	 * getActionMasked() & getAction() always equals the masked action, because the action only
	 * adds pointer-index bits above it. The test therefore holds only for ACTION_UP (1 & 1 = 1).
	 */
	public final boolean handleTouchUp(MotionEvent m) {
		int action = m.getAction();
		if ((m.getActionMasked() & action) == MotionEvent.ACTION_UP) {
			if (!isFlagged()) {
				AppBase.getAppComponent().getAutoMapa().showSearchFor();
			}
			if (isMapDrawing()) {
				processMapTap();
			}
			return true;
		}
		return false;
	}

	public MapTouchHandler getState() {
		return touchState.get();
	}

	/**
	 * Height times percent over 100 in float: a height of 1920 at 15 gives 288.
	 */
	public final float percentOfHeight(int swipeMinPercent2) {
		return 1.0f * mapView.getCurrentLocation().getHeight()
				* swipeMinPercent2 / 100;
	}

	public void stopAllActions() {
		EventBus2.getInstance().clear();
		EventBus2.getInstance().stopTracking();
	}

	/**
	 * Like onTouchDown and onScroll, this ensures a handler exists before delegating.
	 */
	public void onTouchDragStart(float x, float y) {
		downPoint.set(x, y);
		if (touchState.get() == null) {
			touchState.set(new IdleMapState());
		}
		touchState.get().startAnimation(this);
	}

	public final boolean isNavigating() {
		return EventBus2.getInstance().getState().isNavigating();
	}

	public final void resetGestureState() {
		gestureState = GestureState.None;
	}

	// Two fingers moving vertically side by side while keeping their spacing
	public final boolean isSwipe(MotionEvent m) {

		// A and B are the finger starts, and C and D are the current first and second pointers.
		// Each finger's x may move less than 10%, each pair's y values must stay within 10%, each
		// finger's vertical travel must be in the swipe range, and the spacing may change less
		// than 10%. With a height of 1000: A(300,600), B(500,610), C(305,400), D(498,405) give
		// spacings 200.2 and 193.1, so it is a swipe.
		float xFingerA = lastTapPoint.x;
		float yFingerA = lastTapPoint.y;
		float xFingerB = secondFingerPoint.x;
		float yFingerB = secondFingerPoint.y;
		float xFingerC = m.getX();
		float yFingerC = m.getY();
		float xFingerD = m.getX(1);
		float yFingerD = m.getY(1);

		if (!isWithinTolerance(xFingerA, xFingerC, horizontalTolerance)
				|| !isWithinTolerance(xFingerB, xFingerD, horizontalTolerance)
				|| !isWithinTolerance(yFingerA, yFingerB, verticalTolerance)
				|| !isWithinTolerance(yFingerC, yFingerD, verticalTolerance)) {
			return false;
		}
		float deltaYAC = Math.abs(yFingerC - yFingerA);
		float deltaYBD = Math.abs(yFingerD - yFingerB);
		if (!isInSwipeRange(deltaYAC) || !isInSwipeRange(deltaYBD)) {
			return false;
		}
		float lengthAB = PointF.length(yFingerA - yFingerB, xFingerA
				- xFingerB);
		float lengthCD = PointF.length(yFingerC - yFingerD, xFingerC
				- xFingerD);
		return isWithinTolerance(lengthAB, lengthCD, lengthTolerance);
	}

	/**
	 * Uses the fixed 24 dp threshold.
	 */
	public void checkSwipe(android.graphics.PointF p, android.graphics.PointF touchPoint) {
		checkMovement(p, touchPoint, maxSwipeDistancePx);
	}

	public enum GestureState {
		None, Recognize, PinchZoom, Swipe;
	}

	/**
	 * Shadows android.graphics.PointF inside this class, so the unqualified name refers to it
	 * here; length() is inherited as a static method.
	 */
	public static class PointF extends android.graphics.PointF {
		// PointF with identification
		public int pointerId;
		public long timestamp;

		public void setPointWithId(float x, float y, int pointerId) {
			this.set(x, y);
			this.timestamp = System.currentTimeMillis();
			this.pointerId = pointerId;
		}

	}


}
