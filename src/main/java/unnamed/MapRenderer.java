package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The car map view (AutoMapView) as MapController sees it, the car twin of MapStateProvider2. It
 * also renders the car map on request and then passes the engine's current scale to the car's
 * map scale holder, as PopupController does for the phone's zoom slider.
 */
public final class MapRenderer extends DisposableHolder {
    /** The renderer of the latest car map view; cleared when that renderer is released. */
    public static WeakReference<MapRenderer> instanceRef = new WeakReference<>(null);

    public final AutoMapView mapView;
    public Request3 mapScale;

    public MapRenderer(AutoMapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");

        this.mapView = mapView;
        instanceRef = new WeakReference<>(this);
    }

    /** May be null when no car map view has a renderer. */
    public static MapRenderer getInstance() {
        return instanceRef.get();
    }

    public void setMapScale(Request3 mapScale) {
        this.mapScale = mapScale;
    }

    public void requestRender() {
        MapRenderingStrategy.RENDER_IMMEDIATELY.submitRender();
        if (mapScale != null) {
            // Slider state is read on the exclusive executor, then applied on the main loop.
            NativeTaskRunner.INSTANCE.runWithExecutorAndLog(() -> GpsStateAwareApplication.getAutoMapa().getSliderStateForCurrentScaleOrEmpty(), this::postScale, EventBus2.ExecutorType.EXCLUSIVE, "MapRenderer.requestRender");
        }
    }

    public Unit postScale(SliderState state) {
        // A null slider state posts nothing.
        if (state != null) {
            GpsStateAwareApplication.mainloopHandler.post(() -> applyScale(state));
        }
        return Unit.INSTANCE;
    }

    public void applyScale(SliderState state) {
        Request3 scale = mapScale;
        if (scale != null) {
            scale.update(state.getNativeScale(), state.getFormattedScaleForSlider());
        }
    }

    public void release() {
        onDestroy();
        mapScale = null;
        if (instanceRef.get() == this) {
            instanceRef = new WeakReference<>(null);
        }
    }

    @Override
    public boolean isMapReady() {
        return MapContainer.getInstance().isMapReady();
    }

    @Override
    public boolean isMapPaused() {
        return MapContainer.getInstance().isPaused();
    }

    @Override
    public boolean isMapAvailable() {
        return mapView.isReady();
    }

    @Override
    public MapViewHost getCurrentLocation() {
        return mapView;
    }
}
