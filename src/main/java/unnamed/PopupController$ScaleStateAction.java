/*
 * Runs on the native thread and reads two values there: the held scale state and whether the map
 * is loaded. It then posts the rest of the work to the main thread, where the app component's
 * loading-visibility store takes the scale state as its visibility (when one is set) and is
 * refreshed. After that, a loaded map runs the route-shown use case, and a map not yet loaded
 * toggles the flag controller instead. If the component or any part of it is null, that step is
 * skipped.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import kotlin.jvm.internal.Intrinsics;

public final class PopupController$ScaleStateAction extends ActionTask {
    /**
     * The two tails are exclusive: the early returns mean the flag controller is never toggled
     * when the map is ready, even if no route-shown use case is available.
     */
    public static final void runInNativeThread$lambda$1(Boolean scaleState, boolean mapReady) {
        AndroidAutoComponent component = AppBase.getAppComponent();
        if(scaleState != null) {
            boolean visible = scaleState.booleanValue();
            LoadingVisibilityStore loadingVisibilityStore = component == null ? null : component.getLoadingVisibilityStore();
            if(loadingVisibilityStore != null) {
                loadingVisibilityStore.setVisible(visible);
            }
        }
        LoadingVisibilityStore loadingVisibilityStore1 = component == null ? null : component.getLoadingVisibilityStore();
        if(loadingVisibilityStore1 != null) {
            loadingVisibilityStore1.refresh();
        }
        if(mapReady) {
            RouteShownUseCase routeShownUseCase = component == null ? null : component.getRouteShownUseCase();
            if(routeShownUseCase != null) {
                routeShownUseCase.execute();
                return;
            }
            return;
        }
        FlagController flagController = component == null ? null : component.getFlagController();
        if(flagController != null) {
            flagController.toggle();
        }
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy renderingStrategy, RenderingListener listener, DelayProvider params) {
        Intrinsics.checkNotNull(renderingStrategy, "renderingStrategy");
        applyStrategy(renderingStrategy, listener, params);
    }

    @Override
    public void runInNativeThread() {
        // Both values are captured here, before posting, so the main-thread lambda works only on
        // these copies and does not query the map itself.
        Boolean scaleState = ScaleStateHolder.getInstance().getState();
        AutoMapaWrapper autoMapa = GpsStateAwareApplication.getAutoMapa();
        boolean isMapReady = autoMapa != null && autoMapa.isMapLoaded();
        LibCore.postMain(() -> PopupController$ScaleStateAction.runInNativeThread$lambda$1(scaleState, isMapReady));
    }
}
