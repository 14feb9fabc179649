package pl.galnovex.common.androidauto.screen;

import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.ActionTask;
import unnamed.StrategyContext;
import unnamed.StrategyHandler;
import unnamed.StrategyRequest;

/**
 * Posted by returnToMap. On the native thread it marks the map changed before requesting a redraw.
 */
public final class MapRefreshTask extends ActionTask {
    @Override
    public void _applyStrategy(StrategyContext context, StrategyRequest request, StrategyHandler handler) {
        applyStrategy(context, request, handler);
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().notifyMapChanged();
        GpsStateAwareApplication.getAutoMapa().requestMapRedraw();
    }
}
