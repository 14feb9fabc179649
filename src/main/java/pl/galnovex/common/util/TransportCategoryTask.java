/*
 * Event bus action that, on the native thread, reads the enable_transport_category debug flag and
 * turns the transport category on or off together with its subtree in the map engine.
 */
package pl.galnovex.common.util;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.ActionTask;
import unnamed.DelayProvider;
import unnamed.RenderingListener;

public class TransportCategoryTask extends ActionTask {
    public final DebugProperties properties;
    
    public TransportCategoryTask(DebugProperties properties) {
        this.properties = properties;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
        applyStrategy(context, listener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        // The flag is read when the task runs, with false passed as the default, so a flag set
        // after queuing still takes effect.
        boolean enabled = properties.getBoolean("enable_transport_category", false);
        GpsStateAwareApplication.getAutoMapa().enableTransportCategoryWithSubTree(enabled);
    }
}
