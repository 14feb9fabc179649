/*
 * Resizes the native map after a screen rotation: on the native thread it gets a configuration
 * from the resizing listener for the stored width, height and density, and passes its size to
 * onScreenRotation. It then resets slider strategies, modifies scales, redraws and invalidates the
 * current map. The resized listener is notified in onEnd, and cancel does nothing.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.map.conf.TrackingConfiguration;
import pl.galnovex.common.map.conf.TrackingConfigurationBuilder;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.ClassTag;
import unnamed.MapResizedListener;
import unnamed.MapResizingListener;
import unnamed.SliderStrategyRegistry;

public final class MapScreenRotationTask extends DirtyNativeTask
{
    /**
     * An instance field computed for each task, not a shared static constant.
     */
    public String LOG_TAG = ClassTag.of(this);
    private MapResizingListener mapResizingListener;
    private MapResizedListener mapResizedListener;
    private int mapHeight;
    private int mapWidth;
    private float mapDensity;

    public MapScreenRotationTask(int height, int width, float density, MapResizedListener resizedListener,
                                 MapResizingListener resizingListener)
    {
        super();
        mapHeight = height;
        mapWidth = width;
        mapResizingListener = resizingListener;
        mapResizedListener = resizedListener;
        mapDensity = density;
    }

    /**
     * not implemented
     */
    @Override
    public void cancel()
    {

    }

    /**
     * The slider strategies are always rebuilt before the scales are modified.
     */
    public final void applyTrackingConfiguration(TrackingConfiguration trackingConfiguration)
    {
        SliderStrategyRegistry.reset();
        trackingConfiguration.modifyScales();
    }

    @Override
    public void onEnd()
    {
        super.onEnd();
        // Called without a null check, so the resized listener must be non-null.
        mapResizedListener.onResized();
    }

    @Override
    public void runInNativeThread()
    {
        // calculate new view size
        final LoadMapConfiguration loadMapConfiguration = mapResizingListener.calculateConfiguration(mapWidth, mapHeight, mapDensity);
        // Uses the configuration's width and height, so any adjustment by the listener applies;
        // the third argument is fixed at 0.
        GpsStateAwareApplication.getAutoMapa().onScreenRotation(loadMapConfiguration.getWidth(), loadMapConfiguration.getHeight(), 0);

        TrackingConfiguration trackingConfiguration = new TrackingConfigurationBuilder()
                .buildTrackingConfiguration();
        applyTrackingConfiguration(trackingConfiguration);
        currentMap.redraw();
        // Unlike MapFirstRenderTask, the current map is also invalidated after the redraw.
        currentMap.invalidate();
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy()
    {
        return MapRenderingStrategy.FIRST_RENDER_AFTER_LOAD;
    }
}
