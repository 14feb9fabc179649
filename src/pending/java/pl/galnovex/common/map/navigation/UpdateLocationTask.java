/*
 * Task that moves the navigation point to a rounded screen position and reacts to the result.
 * runInNativeThread asks the native map to place the point at roundedX, roundedY. It then
 * dispatches on the returned code to the MapNavigationPoint: registering a position, selecting the
 * point, selecting a via point, or selecting an alternative route. The point is reached only
 * through a weak reference, so once it is collected a run does nothing. After rendering finishes
 * or is cancelled, the optional callback is posted to the main loop.
 */
package pl.galnovex.common.map.navigation;

import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.core.mapcloud.MapCloudRegistry;

import unnamed.AppContextProvider;
import unnamed.AudioVolumeTask;
import unnamed.ClassTag;

public class UpdateLocationTask extends DirtyNativeTask
{
    /**
     * Weak so that a queued task does not keep the point alive; it is read once at the start of
     * each run.
     */
    public WeakReference<MapNavigationPoint> mnpRef;
    private final int roundedX;
    private final int roundedY;
    private final boolean allowTooltipShow;
    private final Runnable callback;

    static{
        ClassTag.of(UpdateLocationTask.class);
    }

    public UpdateLocationTask(MapNavigationPoint mapNavigationPoint, int roundedx, int roundedy, boolean isGeocache,
                              Runnable properPositionRegisteredRunnable)
    {
        mnpRef = new WeakReference<MapNavigationPoint>(mapNavigationPoint);
        roundedX = roundedx;
        roundedY = roundedy;
        // isGeocache is kept as allowTooltipShow and passed straight to the native placement call.
        allowTooltipShow = isGeocache;
        callback = properPositionRegisteredRunnable;
    }

    /**
     * Plays the standard key-click effect on the given AudioManager, which must be non-null.
     */
    public static void playClickSound(final AudioManager audioManager)
    {
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    /**
     * The audio work is posted to the main handler rather than run inline. If the audio service is
     * unavailable, nothing is posted.
     */
    public final void notifyAudioManager()
    {
        final AudioManager ao = (AudioManager) AppContextProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
        if(ao  == null)
            return;

        AppContextProvider.getInstance().getMainHandler().post(new AudioVolumeTask(ao));
    }

    /**
     * A negative index means no alternative route is selected, so nothing changes; otherwise the
     * index is passed to AmRoute together with true.
     */
    public final void selectAlternativeRoute()
    {
        int alternativeRouteIndex = GpsStateAwareApplication.getAutoMapa().getSelectedAltRoute();
        if(alternativeRouteIndex >= 0) {
            AmRoute.selectMultiRoute(alternativeRouteIndex,true);
        }
    }

    /**
     * Both end states post the callback, so the code that supplied it is called back once
     * rendering stops, whether it finished or was cancelled.
     */
    @Override
    public void onRenderingCanceled()
    {
        super.onRenderingCanceled();

        if( callback != null )
        {
            GpsStateAwareApplication.mainloopHandler.post(callback);
        }
    }

    @Override
    public void onRenderingFinished()
    {
        super.onRenderingFinished();

        if( callback != null )
        {
            GpsStateAwareApplication.mainloopHandler.post(callback);
        }
    }

    /**
     * Does nothing unless the map cloud registry holds a password hash. It also does nothing when
     * the current via index is negative or the via point has no description.
     */
    public final void showViaPointDescription(MapNavigationPoint mapNavigationPoint)
    {
        if( !MapCloudRegistry.Companion.getLazyInstance().hasPasswordHash() ) {
            return;
        }
        int currentViaIndex = GpsStateAwareApplication.getAutoMapa().getCurrentViaIndex();
        if(currentViaIndex >= 0) {
            RoutePoint viaRoutePoint = AmRoute.getViaRoutePoint(currentViaIndex);

            if( viaRoutePoint.hasDescription() ) {
                mapNavigationPoint.showRoutePointDescription(viaRoutePoint);
            }
        }
    }

    @Override
    public void runInNativeThread()
    {
        final MapNavigationPoint mnp = mnpRef.get();
        if (mnp == null)
        {
            return;
        }

        // The native result code selects how the point reacts to the new location.
        final int result = GpsStateAwareApplication.getAutoMapa().setNavigationPointAtScreenCoordinates(roundedX, roundedY,allowTooltipShow);
        // Positive codes mean the position was registered, and -1, -2 and -3 select a point, a via
        // point or an alternative route. Zero and other negative codes do nothing. For example, -2
        // calls onViaPointSelected and then may show that via point's description.
        if( result > 0 )
        {
            mnp.onPositionRegistered();
        }
        else if(result == -1)
        {
            notifyAudioManager();
            mnp.onPointSelected();
        }
        else if(result == -2)
        {
             mnp.onViaPointSelected();
            showViaPointDescription(mnp);
        }
        else if(result == -3)
        {
            // The point is told first, then the audio task is posted, and the native route
            // selection runs last.
            mnp.onAlternativeRouteSelected();
            notifyAudioManager();
            selectAlternativeRoute();
        }
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy()
    {
        return MapRenderingStrategy.FORCE_RENDER_IMMEDIATELY;
    }
}
