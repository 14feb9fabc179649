/*
 * Keeps the map moving after every pointer has lifted. Chained setters load and cap the move,
 * rotation and zoom velocities. onActivate runs the first step with fixedDt and then sets started;
 * each later onDetach call measures the elapsed nanoseconds and runs stepAnimation. stepAnimation
 * puts translation, rotation and zoom deltas into a MapGestureTask built around targetPoint, hands
 * it to the controller and shrinks each speed. When nothing is left to animate, applyMove either
 * centres the map (map not ready) or installs a fresh IdleMapState.
 */
package unnamed;

import android.graphics.PointF;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.util.DisplayUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * State animates after unTouch all pointers.
 * <p>
 * It allows to for example drive map after fast touch-release gesture.
 */
public final class MapReleaseState extends IdleMapState {

  public static final Companion Companion = new Companion(null);

  public static final Logger4 log = null;

  /**
   * @see DisplayUtils#getDensity()
   */
  public static final float MAX_VELOCITY = DisplayUtils.getDensity() * 2000.0F;
  /**
   * Equal to MAX_VELOCITY. stepAnimation takes FRICTION*dt off the speed along its direction, so a
   * fling capped at MAX_VELOCITY stops after about one second.
   */
  public static final float FRICTION = MAX_VELOCITY / 1.0F;

  /**
   * Current pan velocity, whose length setMoveVelocity caps at MAX_VELOCITY. Each frame of
   * stepAnimation reduces it.
   */
  public final PointF moveVelocity;
  /**
   * Scratch point that computeMoveStep overwrites every frame with this frame's displacement.
   */
  public final PointF moveDelta;
  /**
   * Set only at the end of onActivate. onDetach checks it to choose between first activation and
   * per-frame stepping.
   */
  public final AtomicBoolean started;
  public final ReleaseListener releaseState;
  public PointF targetPoint;
  public float zoomVelocity;
  public float rotationSpeed;
  public final double fixedDt;

  /**
   * System.nanoTime of the previous step, used by onDetach to derive dt.
   */
  public long lastFrameTime;

  /**
   * Supplies the map view to MapZoomController. checkNotNullExpressionValue throws if getMapView
   * returns null.
   */
  public static final ScreenControllable screenControllable(MapController m) {
    ScreenControllable c = m.getMapView();
    Intrinsics.checkNotNullExpressionValue(c, "getScreenControllable(...)");
    return c;
  }

  /**
   * Target of the main-loop post in onDetach. It runs applyMove with finish false once the
   * animation has ended.
   */
  public static final void applyDeferredMove(MapReleaseState state, MapController m) {
    state.applyMove(m, false);
  }

  private static final ScreenControllable screenControllableFallback(MapController m) {
    ScreenControllable c = m.getMapView();
    Intrinsics.checkNotNullExpressionValue(c, "getScreenControllable(...)");
    return c;
  }

  /**
   * Attached to every gesture task. onIdle sets released, and nothing here resets it, so from then
   * on stepAnimation ends at once.
   */
  public static final class ReleaseListener implements MapRotationState.MapGestureTask.MapGestureListener {
    public final AtomicBoolean released = new AtomicBoolean(false);

    @Override
    public void onPanned(float x, float y) { }

    @Override
    public void onIdle() {
      released.set(true);
    }

    public final boolean isReleased() {
      return released.get();
    }
  }

  /**
   * fixedDt is the step in seconds used by onActivate for the first frame, before any frame time
   * exists.
   */
  public MapReleaseState(double fixedDt) {
    this.fixedDt = fixedDt;
    this.moveVelocity = new PointF();
    this.started = new AtomicBoolean();
    this.releaseState = new ReleaseListener();
    Logger4 logger4 = log;
    if (logger4 != null) {
      logger4.info("MapStateConstructor: MapReleaseState()");
    }
    this.moveDelta = new PointF();
  }

  public static final class Companion {
    public Companion() { }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * Returns finish unchanged when the map is not ready: the map is centred on screen and the state
   * stays as it is. The two not-ready branches differ only in which helper supplies the view. When
   * the map is ready, a new IdleMapState replaces this state; with finish true, its onTouchUp
   * result is returned.
   */
  public final boolean applyMove(MapController m, boolean finish) {
    float currentRotation = MapRotationState.getInstance().getMapRotation();
    boolean readyState = m.getMapView().isMapReady();
    if (!readyState && currentRotation != 0.0f) {
      MapZoomController zoomController = new MapZoomController(() -> screenControllable(m));
      zoomController.centerMapOnScreen();
      return finish;
    }
    if (!readyState) {
      MapZoomController zoomController2 = new MapZoomController(() -> screenControllableFallback(m));
      zoomController2.centerMapOnScreen();
      return finish;
    }
    IdleMapState idleMapState = new IdleMapState();
    m.setState(idleMapState);
    if (finish) {
      return idleMapState.onTouchUp(m);
    }
    return finish;
  }

  @Override
  public void onDetach(MapController m) {
    Intrinsics.checkNotNullParameter(m, "mapController");
    // Before the first activation there is no frame time, so onActivate does the first step
    // instead. onActivate returns at once if started was already set.
    if (!this.started.get()) {
      onActivate(m);
      return;
    }
    long nanoTime = System.nanoTime();
    // Converts nanoseconds to seconds; for example, 16,000,000 ns gives dt = 0.016.
    double dt = (nanoTime - this.lastFrameTime) / 1_000_000_000.0;
    this.lastFrameTime = nanoTime;
    // nothing left to animate: switch back to the idle state on the main loop
    if (stepAnimation(m, dt)) {
      GpsStateAwareApplication.mainloopHandler.post(() -> applyDeferredMove(this, m));
    }
  }

  public final MapReleaseState setRotationSpeed(float speed) {
    float limitedSpeed = speed;
    // Clamps to plus or minus pi and keeps the sign: 5 becomes 3.1415927, -4 becomes -3.1415927,
    // and 1.2 stays 1.2.
    if (Math.abs(limitedSpeed) > 3.1415927f) {
      if (limitedSpeed < 0.0f) {
        limitedSpeed = -3.1415927f;
      } else {
        limitedSpeed = 3.1415927f;
      }
    }
    this.rotationSpeed = limitedSpeed;
    return this;
  }

  @Override
  public boolean onTouchUp(MapController m) {
    Intrinsics.checkNotNullParameter(m, "mapController");
    return applyMove(m, true);
  }

  public final MapReleaseState setZoomVelocity(float zv) {
    // Values beyond plus or minus 2 clamp to plus or minus 2. Values within range are divided by
    // 4, so 1.0 gives 0.25 while 3.0 gives 2.0.
    float limitedSpeed = Math.abs(zv) > 2.0f ? zv < 0.0f ? -2.0f : 2.0f : zv / 4.0f;
    this.zoomVelocity = limitedSpeed;
    return this;
  }

  /**
   * Returns true when there is nothing to animate: a route is calculated, the listener reported
   * idle, or every speed has fallen below its threshold.
   */
  public final boolean stepAnimation(MapController controller, double dt) {
    if (GpsStateAwareApplication.getAutoMapa().isRouteCalculated()) {
      return true;
    }
    if (this.releaseState.isReleased()) {
      return true;
    }
    MapRotationState.MapGestureTask motionStep = new MapRotationState.MapGestureTask(targetPoint);
    boolean hasAnimation = false;
    if (computeMoveStep(this.moveDelta, (float) dt)) {
      Logger4 logger4 = log;
      if (logger4 != null) {
        logger4.info("process move=[%.2f, %.2f] dt=%.4fs speed=[%.2f, %.2f]",
            Float.valueOf(this.moveDelta.x), Float.valueOf(this.moveDelta.y), Double.valueOf(dt), Float.valueOf(this.moveVelocity.x), Float.valueOf(this.moveVelocity.y));
      }
      motionStep.setTranslationDelta(this.moveDelta.x, this.moveDelta.y, false);
      float speed = this.moveVelocity.length();
      // FRICTION*dt split along the velocity direction. For example, velocity (300, 400) with
      // FRICTION*dt = 50 gives (30, 40). computeMoveStep returning true means the speed is above
      // 1, so the division never sees zero.
      float nx = (float) (this.moveVelocity.x / speed * FRICTION * dt);
      float ny = (float) (this.moveVelocity.y / speed * FRICTION * dt);
      // A component that would reach or cross zero becomes 0 instead of flipping direction.
      this.moveVelocity.x = Math.abs(this.moveVelocity.x) - Math.abs(nx) <= 0.0f ? 0.0f : this.moveVelocity.x - nx;
      this.moveVelocity.y = Math.abs(this.moveVelocity.y) - Math.abs(ny) <= 0.0f ? 0.0f : this.moveVelocity.y - ny;
      hasAnimation = true;
    }
    float rotationStep = (float) (this.rotationSpeed * dt);
    // 0.00872664625 rad is half a degree
    if (Math.abs(rotationStep) > 0.00872664625 * dt) {
      motionStep.setRotationDelta(rotationStep);
      // The decay is proportional to the speed. With dt = 0.016, about 5% is removed per frame;
      // with dt at or above 1/pi, the speed drops straight to 0.
      float rotationDecay = (float) (3.1415927f * this.rotationSpeed * dt);
      this.rotationSpeed = Math.abs(this.rotationSpeed) - Math.abs(rotationDecay) <= 0.0f ? 0.0f : this.rotationSpeed - rotationDecay;
      hasAnimation = true;
    } else {
      this.rotationSpeed = 0.0f;
    }
    Logger4 logger42 = log;
    if (logger42 != null) {
      logger42.info("process zoomChange dt=%f zoomVelocity=%f", Double.valueOf(dt), Float.valueOf(this.zoomVelocity));
    }
    float zoomStep = (float) (this.zoomVelocity * dt);
    // Zoom goes on while the absolute zoomVelocity exceeds 0.1 per second. Each step removes 2*dt
    // of it, for example 3.2% at dt = 0.016.
    if (Math.abs(zoomStep) > 0.1 * dt) {
      motionStep.setZoomDelta(zoomStep);
      float zoomDecay = (float) (2.0f * this.zoomVelocity * dt);
      this.zoomVelocity = Math.abs(this.zoomVelocity) - Math.abs(zoomDecay) <= 0.0f ? 0.0f : this.zoomVelocity - zoomDecay;
      hasAnimation = true;
    } else {
      this.zoomVelocity = 0.0f;
    }
    // The listener is attached even when the task is not installed. It only takes effect once the
    // controller runs a task.
    motionStep.setListener(this.releaseState);
    if (hasAnimation) {
      // The task is installed and cancelTouch called only when at least one delta was set. The
      // inverted return then tells callers the animation is still running.
      controller.touchAction = motionStep;
      controller.cancelTouch();
    }
    return !hasAnimation;
  }

  /**
   * Writes velocity*dt into pointF and reports whether that displacement exceeds dt, which means a
   * speed above 1 per second. A velocity of (0.6, 0.8), length 1, never moves the map.
   */
  public final boolean computeMoveStep(PointF pointF, float dt) {
    pointF.x = this.moveVelocity.x * dt;
    pointF.y = this.moveVelocity.y * dt;
    return pointF.length() > dt * 1.0f;
  }

  @Override
  public void onActivate(MapController m) {
    Intrinsics.checkNotNullParameter(m, "mapController");
    // onActivate runs once. The started flag is only set after the first step has been applied.
    if (this.started.get()) {
      return;
    }
    // Runs the base activation and enables interaction before timing starts. If the first fixedDt
    // step has nothing to animate, applyMove runs immediately without finish.
    super.onActivate(m);
    MapContainer.getInstance().setInteractionEnabled(true);
    this.lastFrameTime = System.nanoTime();
    if (stepAnimation(m, fixedDt)) {
      applyMove(m, false);
    }
    // Rotation is switched off and started is set only after the first step, so onDetach begins
    // measuring dt from the lastFrameTime stamped here.
    MapRotationState.getInstance().setRotationActive(false);
    this.started.set(true);
  }

  /**
   * Copies the given coordinates into the state's own PointF. A longer vector is scaled down to
   * MAX_VELOCITY with its direction kept: with a maximum of 4000, (6000, 8000) of length 10000 is
   * scaled by 0.4 to (2400, 3200).
   */
  public final MapReleaseState setMoveVelocity(PointF velocity) {
    PointF pointF = this.moveVelocity;
    Intrinsics.checkNotNull(velocity);
    pointF.set(velocity);
    if (this.moveVelocity.length() > MAX_VELOCITY) {
      float matSpeed = MAX_VELOCITY / this.moveVelocity.length();
      PointF pointF2 = this.moveVelocity;
      pointF2.x *= matSpeed;
      PointF pointF3 = this.moveVelocity;
      pointF3.y *= matSpeed;
    }
    return this;
  }

  /**
   * Stores the reference itself. Each MapGestureTask created in stepAnimation receives it.
   */
  public final MapReleaseState setTargetPoint(PointF pointF) {
    this.targetPoint = pointF;
    return this;
  }
}
