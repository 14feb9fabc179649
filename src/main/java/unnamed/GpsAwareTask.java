package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Task that applies the given value to map rotation and scale while a route is active,
 * and resets them otherwise.
 */
public class GpsAwareTask extends ActionTask {

    public final int startIndex;
    public final int endIndex;
    /**
     * Captured when the task is constructed, not when it runs.
     */
    public final long startNanos = System.nanoTime();

    public float speed = 0;

    public GpsAwareTask(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener target, DelayProvider callback) {
        applyStrategy(strategy, target, callback);
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public GpsAwareTask withSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    @Override
    public void runInNativeThread() {
        float curScale = GpsStateAwareApplication.getAutoMapa().getAngle();
        // With a route active, speed is used both as the rotation and as the engine's angle. The
        // angle is reset and reapplied only when it differs from the current one. With no route,
        // rotation and speed drop to zero and the angle is left alone.
        if (GpsStateAwareApplication.getAutoMapa().isRouteCalculated()) {
            MapRotationState.getInstance().setMapRotation(speed);
            if (curScale != speed) {
                GpsStateAwareApplication.getAutoMapa().resetMap();
                GpsStateAwareApplication.getAutoMapa().setAngle(speed, startIndex, endIndex);
                MapContainer.getInstance().setSpeed(speed);
            }
        } else {
            MapRotationState.getInstance().setMapRotation(0.0F);
            MapContainer.getInstance().setSpeed(0.0F);
        }
    }
}
