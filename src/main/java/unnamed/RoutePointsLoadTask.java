/*
 * Replaces the native route's points with those read from a file, as an ActionTask run on the
 * native thread. runInNativeThread clears the existing points, optionally clears native
 * navigation, loads the file and records success in loaded, which callers read through isLoaded
 * after the task runs. On success the route sink becomes NoOpRouteSink and, if calculateRouteOnly
 * is set, roadCalculateOnly is called. The file is deleted afterwards whenever deleteFile is set,
 * whether loading worked or not.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import java.io.File;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoutePointsLoadTask extends ActionTask {
    public boolean loaded;
    public final String routePath;
    public final boolean deleteFile;
    public final boolean shouldRecalculate;
    public final boolean clearNavigation;
    public final boolean calculateRouteOnly;

    public RoutePointsLoadTask(String routePath, boolean deleteFile, boolean shouldRecalculate, boolean clearNavigation, boolean calculateRouteOnly) {
        super();
        Intrinsics.checkNotNullParameter(routePath, "routePath");
        this.routePath = routePath;
        this.deleteFile = deleteFile;
        this.shouldRecalculate = shouldRecalculate;
        this.clearNavigation = clearNavigation;
        this.calculateRouteOnly = calculateRouteOnly;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy strategyContext, RenderingListener options, DelayProvider params) {
        applyStrategy(strategyContext, options, params);
    }

    @Override
    public void runInNativeThread() {
        // Old points are removed before loading, so they are already gone even if the load then
        // fails.
        AmRoute.deleteAllRoutePoints();
        boolean isClearNavigation = this.clearNavigation;
        if (isClearNavigation) {
            AppBase.getAppComponent().getAutoMapa().clearNativeNavigation();
        }
        // shouldRecalculate goes straight to the native loader, whose boolean result is the only
        // success signal.
        this.loaded = AmRoute.directRoadLoadPoints(this.routePath, this.shouldRecalculate);
        boolean isLoaded = this.loaded;
        if (isLoaded) {
            AppBase.getAppComponent().routeSinkHolder().setRouteSink(NoOpRouteSink.INSTANCE);
            boolean isCalculateRouteOnly = this.calculateRouteOnly;
            if (isCalculateRouteOnly) {
                AmRoute.roadCalculateOnly(false);
            }
        }
        // Deletion follows the load attempt regardless of its result, and the boolean from
        // File.delete is ignored, so a failed delete goes unnoticed.
        boolean mustDeleteSourceFile = this.deleteFile;
        if (mustDeleteSourceFile) {
            File routeFile = new File(this.routePath);
            routeFile.delete();
        }
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy() {
        // Asks for an immediate redraw with the rendering cache invalidated.
        return MapRenderingStrategy.FORCE_RENDER_WITH_INVALIDATE_CACHE_IMMEDIATELY;
    }

    // defaultsMask marks the arguments that fall back to false
    public RoutePointsLoadTask(String routePath, boolean deleteFile, boolean shouldRecalculate, boolean clearNavigation, boolean calculateRouteOnly, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0x1, which would belong to routePath, is never checked; for example mask 0x0C forces
        // shouldRecalculate and clearNavigation to false and keeps the passed deleteFile and
        // calculateRouteOnly.
        this(routePath, (defaultsMask & 2) != 0 ? false : deleteFile, (defaultsMask & 4) != 0 ? false : shouldRecalculate,
                (defaultsMask & 8) != 0 ? false : clearNavigation, (defaultsMask & 0x10) != 0 ? false : calculateRouteOnly);
    }
}
