/*
 * On the native thread it asks the resizing listener for a configuration built from the stored
 * width, height and density, and performs the first render at that configuration's size. It then
 * builds a tracking configuration, applies it and redraws the current map. The resized listener is
 * notified only in onEnd, and cancel does nothing.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.map.conf.TrackingConfiguration;
import pl.galnovex.common.map.conf.TrackingConfigurationBuilder;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.MapResizedListener;
import unnamed.MapResizingListener;
import unnamed.SliderStrategyRegistry;

/**
 * Resizes the map and applies the tracking configuration before the first render
 */
public final class MapFirstRenderTask extends DirtyNativeTask
{
    private MapResizingListener mapResizingListener;
    private MapResizedListener mapResizedListener;
    private int mapHeight;
    private int mapWidth;
    private float density;

    private final boolean forceInitialize;

    public MapFirstRenderTask(int height, int width, float density, MapResizedListener resizedListener,
                              MapResizingListener resizingListener, boolean forceInitialize)
    {
        super();
        mapHeight = height;
        mapWidth = width;
        mapResizingListener = resizingListener;
        mapResizedListener = resizedListener;
        this.density = density;
        this.forceInitialize = forceInitialize;
    }

    /** Not implemented */
    @Override
    public void cancel()
    {

    }

    /**
     * The slider strategies are always rebuilt before the scales are modified.
     */
    public final void applyTrackingConfiguration(TrackingConfiguration
                                                         trackingConfiguration)
    {
        SliderStrategyRegistry.reset();
        trackingConfiguration.modifyScales();
    }

    @Override
    public void onEnd()
    {
        super.onEnd();
        // Both listeners are used without null checks, so each must be non-null: the resizing one
        // in runInNativeThread and this one in onEnd.
        mapResizedListener.onResized();
    }

    @Override
    public void runInNativeThread()
    {
        // calculate new view size
        final LoadMapConfiguration loadMapConfiguration = mapResizingListener.calculateConfiguration(mapWidth, mapHeight, density);

        // The render uses the configuration's width and height, not the raw fields, so any
        // adjustment made by the listener applies; the third argument is fixed at 0.
        GpsStateAwareApplication.getAutoMapa().firstRender(loadMapConfiguration.getWidth(), loadMapConfiguration.getHeight(), 0);

        TrackingConfiguration trackingConfiguration = new TrackingConfigurationBuilder()
                .buildTrackingConfiguration();
        applyTrackingConfiguration(trackingConfiguration);
        // The redraw follows the scale change, so it is drawn with the new scales.
        currentMap.redraw();
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy()
    {
        // Uses the same first-render-after-load strategy as MapScreenRotationTask.
        return MapRenderingStrategy.FIRST_RENDER_AFTER_LOAD;
    }

}
