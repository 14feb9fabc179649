/*
 * An event-bus task that invalidates and then redraws the current map on the native thread, and
 * passes strategy application on to the ActionTask base.
 */
package pl.galnovex.common.androidauto.screen;

import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.ActionTask;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import unnamed.DelayProvider;
import unnamed.RenderingListener;

public final class MapRefreshTask extends ActionTask {
    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener request, DelayProvider handler) {
        applyStrategy(context, request, handler);
    }

    @Override
    public void runInNativeThread() {
        currentMap.invalidate();
        currentMap.redraw();
    }
}
