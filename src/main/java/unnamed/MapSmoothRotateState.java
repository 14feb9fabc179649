/*
 * Animates the map heading toward a target angle as one touch-handler state. onActivate locks
 * rotation, records a start time and, when the GPS heading is used, reads the current angle on the
 * GUI executor to derive the animation length. onDetach turns the elapsed time into a 0..1
 * fraction, and updateRotation installs a GpsAwareTask carrying the interpolated heading. Once the
 * fraction reaches 1, the controller switches to IdleMapState on the main loop, replaying any
 * touch or pointer still held; the four touch callbacks record those.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.util.lambda.Function;
import kotlin.jvm.internal.Intrinsics;

public final class MapSmoothRotateState extends MapTouchHandler {

    public static final Companion COMPANION = new Companion();

    public static final Logger4 logger13 = null;

    /**
     * Heading at activation; targetHeading is the goal, and only the GPS task here changes it,
     * from 0 to 360.
     */
    public float currentHeading;
    public boolean rotateAtStart;
    public float targetHeading;
    /**
     * Animation length in seconds; it stays 0 until the GUI task in onActivate has run.
     */
    public float durationSeconds;

    public boolean rotateAtEnd;

    /**
     * System.nanoTime at activation; onDetach measures elapsed time from it.
     */
    public long startTimeNanos;

    public Interpolator interpolator;

    public final int fromZoom;
    public final int toZoom;

    public boolean useGpsHeading;

    public boolean animateEnabled;

    public float scale;

    public MapSmoothRotateState(int fromZoom, int toZoom) {
        this.fromZoom = fromZoom;
        this.toZoom = toZoom;
        useGpsHeading = true;
        animateEnabled = true;
        scale = 1.0f;
        interpolator = new AccelerateDecelerateInterpolator();
        if (null != logger13) logger13.info("MapStateConstructor: MapSmoothRotateState(int, int)");
    }

    @Override
    public boolean onTouchUp(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        // The touch has been released, so it must not be replayed when the animation ends.
        rotateAtStart = false;
        return false;
    }

    @Override
    public boolean onPointerUp(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        rotateAtEnd = false;
        return false;
    }

    @Override
    public void onActivate(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        super.onActivate(mapController);
        MapContainer.getMapSettings().setRotationLocked(true);
        startTimeNanos = System.nanoTime();
        if (useGpsHeading == true) {
            Function<Void, Void> gpsHeadingFunction = new Function<Void, Void>() {
                @Override
                public Void apply(Void[] params) {
                    currentHeading = GpsStateAwareApplication.getAutoMapa().getAngle();
                    // A target of 0 becomes 360 when the current heading is 180 or more, so the
                    // sweep takes the short way: 270 to 360 covers 90 degrees instead of 270.
                    if (currentHeading >= 180 && targetHeading == 0) {
                        targetHeading = 360;
                    }
                    // Duration is scale times the share of a half-turn to cover, so scale 1 from
                    // 270 to 360 gives 0.5 s. With animation disabled it is just scale.
                    durationSeconds = animateEnabled ? scale * Math.abs((targetHeading - currentHeading) / 180f) : scale;
                    return null;
                }
            };

            // Runs on the GUI executor; ResetHeadingConsumer then clears the map rotation.
            EventBus2.getDefault().runAsync(gpsHeadingFunction, EventBus2.ExecutorType.GUI, ResetHeadingConsumer
                    .INSTANCE, new Void[0]);
        } else {
            MapContainer.getMapSettings().clearRotation();
        }
        reset();
    }

    public final boolean updateRotation(MapController mapController, float normalizedValue) {
        float heading = 0;
        boolean resetTransition = true;
        // At 1 or beyond, heading stays 0 and the false result tells onDetach to leave this state.
        if (normalizedValue >= 1.0) {
            resetTransition = false;
        } else {
            // Eases between current and target. At fraction 0.5 the accelerate-decelerate curve
            // gives 0.5, so 270 to 360 yields 315.
            heading = interpolator.getInterpolation(normalizedValue) * (targetHeading - currentHeading) + currentHeading;
        }

        GpsAwareTask action = new GpsAwareTask(fromZoom, toZoom);
        action.withSpeed(heading);

        mapController.touchAction = action;
        // Cancels queued GpsAwareTask events and the current touch, so only the action just set
        // applies.
        EventBus2.getDefault().cancelAll(GpsAwareTask.class);
        mapController.cancelTouch();

        return resetTransition;
    }

    /**
     * Runs on the main loop after the animation ends. The new IdleMapState has not seen gestures
     * that began during the animation, so held touch and pointer downs are replayed to it.
     */
    private void applyRotationActions(MapController mapController) {
        mapController.setState(new IdleMapState());
        if (rotateAtStart == true) {
            mapController.getState().onTouchDown(mapController);
        }

        if (rotateAtEnd == true) {
            mapController.getState().onPointerDown(mapController);
        }
    }

    @Override
    public void onDetach(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        // Elapsed seconds divided by durationSeconds. If durationSeconds is still 0, float
        // division gives Infinity for any positive elapsed time, which counts as finished.
        final float normalizedDuration = (float) ((System.nanoTime() - startTimeNanos) / 1.0E9) / durationSeconds;
        if (!updateRotation(mapController, normalizedDuration)) {
            // The state switch is posted rather than done here, so it runs after this callback
            // returns.
            GpsStateAwareApplication.mainloopHandler.post(() -> applyRotationActions(mapController));
        }
    }

    @Override
    public boolean onTouchDown(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        // Remembered so that applyRotationActions can forward the touch down to the idle state.
        rotateAtStart = true;
        return false;
    }

    @Override
    public boolean onPointerDown(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        rotateAtEnd = true;
        return false;
    }

    public static final class Companion {

    }

}
