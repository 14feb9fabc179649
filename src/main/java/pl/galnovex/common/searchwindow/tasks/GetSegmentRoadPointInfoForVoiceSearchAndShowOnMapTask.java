/*
 * Runs a voice search result through the native map layer and then shows it. The deferred function
 * resolves road segment info for the result's coordinates and reports whether data access is
 * deferred. runInNativeThread hands the search data to the native show-on-map call. The start and
 * end hooks submit opposite values of the map drawing and GPS-pending flags to the native
 * executor. The end hook also records the point in recent locations, runs the
 * shown-from-voice-search use case, and opens the map unless the task is for Android Auto.
 */
package pl.galnovex.common.searchwindow.tasks;

import android.content.Context;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.FromVoiceSearchContextMenuInterface;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.task.gps.MapTrackingOnTask;
import pl.galnovex.common.map.task.gps.OnDisabledTrackingPermanentlyTask;
import pl.galnovex.common.map.task.route.StartAsGpsPending;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.lambda.Function;

import unnamed.AndroidAutoComponent;
import unnamed.MapDrawingFlagTask;
import unnamed.PointShownFromVoiceSearchUseCaseParams;

public final class GetSegmentRoadPointInfoForVoiceSearchAndShowOnMapTask extends DirtyNativeTask {

    private SegmentRoadPointInfo segmentRoadPointInfo;

    private final Context context;

    private final VoiceSearchServerData searchData;

    private final String name;

    private final GeoPoint point;

    private final PointShownFromVoiceSearchUseCaseParams pointShownFromVoiceSearchUseCaseParams;

    private final boolean forAndroidAuto;

    public GetSegmentRoadPointInfoForVoiceSearchAndShowOnMapTask(
            Context context,
            VoiceSearchServerData searchData,
            String name,
            GeoPoint point,
            PointShownFromVoiceSearchUseCaseParams pointShownFromVoiceSearchUseCaseParams,
            boolean forAndroidAuto) {
        super();
        this.context = context;
        this.searchData = searchData;
        this.name = name;
        this.point = point;
        this.pointShownFromVoiceSearchUseCaseParams = pointShownFromVoiceSearchUseCaseParams;
        this.forAndroidAuto = forAndroidAuto;

        // Search processing is told to stop as soon as the task is constructed, not when it starts
        // running.
        AppBase.getSearchTool(false).processingMustStop();
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return new Function<Integer, Boolean>() {
            @Override
            public final Boolean apply(Integer[] it) {
                // The lookup result is kept in the field, and the function's Integer array
                // argument is not read.
                segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForGpsCoords(
                                    searchData.latitude,
                                    searchData.longitude);
                SegmentRoadPointInfo info = segmentRoadPointInfo;
                return info.isDataAccessDeferred();
            }
        };
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Reverses the flag values that onStart submits.
        NativeTaskExecutor.getInstance().submit(new MapDrawingFlagTask(false));
        NativeTaskExecutor.getInstance().submit(new StartAsGpsPending(true));
        AppBase.getAppComponent().getRecentLocations().saveRecentPoint(this.name, this.point);
        AndroidAutoComponent appComponentNotNull = AppBase.getAppComponent();
        appComponentNotNull.getPointShownFromVoiceSearchUseCase().execute(this.pointShownFromVoiceSearchUseCaseParams);
        // Android Auto callers skip opening MapActivity, while the steps above run either way.
        if (!this.forAndroidAuto) {
            MapActivity.launchMap(this.context);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NativeTaskExecutor.getInstance().submit(new MapDrawingFlagTask(true));
        NativeTaskExecutor.getInstance().submit(new StartAsGpsPending(false));
        // Tracking state is read before the disabling task is submitted, so tracking that was on
        // can be requested again once GPS is available.
        boolean isTrackingOnBeforeShowOnMap = GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
        NativeTaskExecutor.getInstance().submit(new OnDisabledTrackingPermanentlyTask());
        if (isTrackingOnBeforeShowOnMap) {
            MapTrackingOnTask.trackWhenGpsAvailable(true);
        }
    }

    @Override
    public void runInNativeThread() {
        FromVoiceSearchContextMenuInterface.showOnMap(this.searchData);
    }
}
