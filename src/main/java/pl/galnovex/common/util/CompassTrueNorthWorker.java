/*
 * Native-thread half of CompassTrueNorthTask: it sets the engine's true-north flag, then restarts
 * the location service for the parent's activity.
 */
package pl.galnovex.common.util;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.ActionTask;
import unnamed.DelayProvider;
import unnamed.RenderingListener;

public class CompassTrueNorthWorker extends ActionTask {
    public final CompassTrueNorthTask parent;
    /**
     * Captured when the worker is queued, so a later change to the flag does not alter what this
     * worker applies.
     */
    public final boolean value;

    public CompassTrueNorthWorker(CompassTrueNorthTask parent, boolean value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
        applyStrategy(context, listener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setCompassUseTrueNorth(value);
        // The restart runs after setCompassUseTrueNorth, so the engine already holds the new value
        // when it happens.
        DebugProperties.restartLocationService(parent.activity, false);
    }
}
