/*
 * Native-thread half of CompassOrientationTask: it makes no engine call and only restarts the
 * location service with the parent's activity, after the parent has already written the
 * orientation preference.
 */
package pl.galnovex.common.util;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import unnamed.ActionTask;
import unnamed.DelayProvider;
import unnamed.RenderingListener;

public class CompassOrientationWorker extends ActionTask {
    public final CompassOrientationTask parent;

    public CompassOrientationWorker(CompassOrientationTask parent) {
        this.parent = parent;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
        // Forwards straight to the inherited applyStrategy.
        applyStrategy(context, listener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        DebugProperties.restartLocationService(parent.activity, false);
    }
}
