/*
 * Native-thread half of CompassEnabledTask: it pushes the captured compass flag into the map
 * engine, then restarts the location service using the parent's activity.
 */
package pl.galnovex.common.util;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.ActionTask;
import unnamed.DelayProvider;
import unnamed.RenderingListener;

public class CompassEnabledWorker extends ActionTask {
    public final CompassEnabledTask parent;
    public final boolean value;

    public CompassEnabledWorker(CompassEnabledTask parent, boolean value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
        // Passes its arguments unchanged to the inherited applyStrategy.
        applyStrategy(context, listener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setCompassEnabled(value);
        // The restart comes after setCompassEnabled, so the engine already holds the new value by
        // then.
        DebugProperties.restartLocationService(parent.activity, false);
    }
}
