/*
 * Native map task that either hands a surface or bitmap to the map library or only resizes the
 * current viewport, depending on which constructor filled its fields. The size-only constructor
 * requires a positive size and marks the task render-enabled, so when it finishes the map settings
 * are updated and a simplified render may be forced. The surface constructor zeroes the size when
 * both surface and bitmap are null, and running such a task clears the native-surface flag. Runs
 * on the MAP executor.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.graphics.Bitmap;
import android.view.Surface;

import java.util.Locale;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

/**
 * Task that passes used surface to native mapa lib
 * NOTE:
 * <ul>
 * <li>IF width > 0 && height > 0 and surface == null && bitmap == null THEN only {@code resizeViewport(int, int)} is called instead of {@code setSurface(...)}</li>
 * <li>OTHERWISE {@code setSurface(...)} is called and {@code setRenderEnabled(boolean)} is set to false when surface == null && bitmap == null</li>
 * </ul>
 */
public class MapSurfaceTask extends AbstractNativeTask {

    public final Surface surface;

    public final Bitmap bitmap;

    public final int width;
    public final int height;

    public final boolean renderEnabled;

    public final boolean retainSurface;

    /**
     * Size-only task. For example, (1280, 720) later runs updateMapSurfaceSize(1280, 720), while
     * (0, 720) throws IllegalArgumentException here.
     */
    public MapSurfaceTask(final int width, final int height) {
        surface = null;
        bitmap = null;
        renderEnabled = true;
        retainSurface = false;

        if (width <= 0 || height <= 0)
            throw new IllegalArgumentException(
                    String.format(Locale.US, "illegal width(%d) or height(%d)", width, height));

        this.width = width;
        this.height = height;
    }

    public MapSurfaceTask(final Surface surface, final Bitmap bitmap, final int width, final int height, boolean retainSurface){

        this.surface = surface;
        this.bitmap = bitmap;

        // When both surface and bitmap are null the task detaches, and the size becomes 0x0
        // whatever was passed. With a surface or bitmap the size must be positive, so a surface
        // with (0, 720) throws.
        if (surface == null && bitmap == null) {
            this.width = 0;
            this.height = 0;
        }
        else if (width > 0 && height > 0){
            this.width = width;
            this.height = height;
        }
        else
            throw new IllegalArgumentException(
                    String.format(Locale.US, "illegal width(%d) or height(%d)", width, height));

        this.retainSurface = retainSurface;

        // Tasks built here never trigger the post-run rendering in
        // afterOnTaskExecutionFinishListener.
        this.renderEnabled = false;
    }

    @Override
    public void runInNativeThread() {
        // The resize branch is reached only when the size is positive and there is no surface or
        // bitmap, which is the size-only constructor's shape. Every task from the surface
        // constructor goes to setMapSurface, because it either carries a surface or bitmap or has
        // size 0.
        if(width <= 0 || height <= 0 || surface != null || bitmap != null) {
            GpsStateAwareApplication.getAutoMapa().prepareSurface();
            LogUtils2.logDebugMessage("MapSurfaceTask", "2");
            GpsStateAwareApplication.getAutoMapa().setMapSurface(surface, bitmap, width, height, retainSurface);
            LogUtils2.logDebugMessage("MapSurfaceTask", "3");
            // The native-surface flag follows whether anything was attached, so a detach task
            // leaves it false.
            if (surface == null && bitmap == null)
                GpsStateAwareApplication.getAutoMapa().setNativeSurfaceIsSet(false);
            else
                GpsStateAwareApplication.getAutoMapa().setNativeSurfaceIsSet(true);
        }
        else
            GpsStateAwareApplication.getAutoMapa().updateMapSurfaceSize(width, height);
    }

    @Override
    public void afterOnTaskExecutionFinishListener() {
        // Only size-only tasks get here. When the car app is active, navigation is enabled in the
        // settings before the simplified-render check.
        if(renderEnabled) {

            if(AutoMapaCarAppService.Companion.isCarAppActive()){
                MapContainer.getSettings().setNavigationEnabled(true);
            }else{
                MapContainer.getSettings().isSimplifiedRender();
            }

            if (MapContainer.getSettings().isSimplifiedRender())
                MapRenderingStrategy.FORCE_RENDER_SIMPLIFIED_IMMEDIATELY.render(null, null);
        }
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.MAP;
    }

    @Override
    public String toString() {
        return "MapSurfaceTask";
    }
}
