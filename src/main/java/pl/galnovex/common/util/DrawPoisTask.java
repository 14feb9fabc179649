/*
 * Event bus action that, on the native thread, reads the draw_pois debug flag and switches POI
 * drawing in the map engine on or off to match.
 */
package pl.galnovex.common.util;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.ActionTask;
import unnamed.DelayProvider;
import unnamed.RenderingListener;

public class DrawPoisTask extends ActionTask {
    public final DebugProperties properties;
    
    public DrawPoisTask(DebugProperties properties) {
        this.properties = properties;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
        applyStrategy(context, listener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        // The flag is read when the task runs, not when it is built, so it reflects the value at
        // execution time, with false passed as the default.
        boolean enable = properties.getBoolean("draw_pois", false);
        GpsStateAwareApplication.getAutoMapa().setDrawPois(enable);
    }
}
