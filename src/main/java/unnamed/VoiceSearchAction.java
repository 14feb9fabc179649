/*
 * Shows a voice search result on the map as an ActionTask. onStart posts state events, marks a
 * point as shown and, while navigating, schedules a map update. runInNativeThread clears native
 * navigation under the same condition, refreshes and shows the search data. onEnd undoes the
 * posted events, saves the point as recent, runs the shown-point use case and can schedule
 * finishVoiceSearch 100 ms later. skipMapSwitch gates the navigation steps in onStart,
 * runInNativeThread and finishVoiceSearch.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.content.Context;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.FromVoiceSearchContextMenuInterface;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.map.task.route.StartAsGpsPending;
import pl.galnovex.common.util.lambda.Function;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceSearchAction extends ActionTask {
   public final boolean delayedCarCallback;
   public final Context context;
   public final String name;
   public final boolean skipMapSwitch;
   public final GeoPoint point;
   public final VoiceSearchServerData searchData;
   public final PointShownFromVoiceSearchUseCaseParams pointShownParams;
   /**
    * Null until checkDataAccessDeferred fills it from a coordinate lookup.
    */
   public SegmentRoadPointInfo segmentInfo;

   public VoiceSearchAction(Context context, VoiceSearchServerData voiceSearchServerData, String name,
                            GeoPoint point, PointShownFromVoiceSearchUseCaseParams pointShownFromVoiceSearchUseCaseParams,
                            boolean skipMapSwitch, boolean delayedCarCallback) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(voiceSearchServerData, "searchData");
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(point, "point");
      Intrinsics.checkParameterIsNotNull(pointShownFromVoiceSearchUseCaseParams, "pointShownFromVoiceSearchUseCaseParams");
      this.context = context;
      this.searchData = voiceSearchServerData;
      this.name = name;
      this.point = point;
      this.pointShownParams = pointShownFromVoiceSearchUseCaseParams;
      this.skipMapSwitch = skipMapSwitch;
      this.delayedCarCallback = delayedCarCallback;
      // Creating the action stops the search tool's processing, even if the action never runs.
      AppBase.getSearchTool(false).processingMustStop();
   }

   public static final void finishVoiceSearch(VoiceSearchAction action) {
      // Runs the pin navigator with the result name. When skipMapSwitch is set, it also reads the
      // car session and car context, whose results are not used.
      AppBase.getAppComponent().getPinNavigator().execute(action.name);
      if(action.skipMapSwitch) {
         AndroidAutoService bridge = AutoMapaCarAppService.Companion;
         bridge.getSession();
         bridge.getCarContext();
      }

   }

   public static final Boolean checkDataAccessDeferred(VoiceSearchAction action, Integer[] integers) {
      // Looks up the segment by the search data's coordinates, not by point. checkNotNull throws
      // if the lookup returns null, and the Integer array is not used.
      action.segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForGpsCoords(action.searchData.latitude, action.searchData.longitude);
      SegmentRoadPointInfo info = action.segmentInfo;
      Intrinsics.checkNotNull(info);
      return Boolean.valueOf(info.isDataAccessDeferred());
   }

   @Override
   public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener listener, DelayProvider delayProv) {
       // Forwards all three arguments unchanged to applyStrategy.
       applyStrategy(actionContext, listener, delayProv);
   }

   @Override
   public Function<Integer, Boolean> getDefferableTask() {
      // The lambda captures this action, so each call repeats the segment lookup and replaces
      // segmentInfo.
      return (integers) -> {
          return checkDataAccessDeferred(this, integers);};
   }

   @Override
   public void onEnd() {
      super.onEnd();
      // Posts the opposite values to those sent in onStart.
      EventBus2.getDefault().post(new NativeAutoMapaToggle(false));
      EventBus2.getDefault().post(new StartAsGpsPending(true));
      AppBase.getAppComponent().getRecentLocations().saveRecentPoint(this.name, this.point);
      AppBase.getAppComponent().getPointShownFromVoiceSearchUseCase().execute(this.pointShownParams);
      if(this.delayedCarCallback) {
         // Runs on the main loop handler 100 ms later, so finishVoiceSearch comes after onEnd has
         // returned.
         GpsStateAwareApplication.mainloopHandler.postDelayed(() -> { finishVoiceSearch(this); }, 100L);
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      EventBus2.getDefault().post(new NativeAutoMapaToggle(true));
      EventBus2.getDefault().post(new StartAsGpsPending(false));
      EventBus2.getDefault().refresh();
      // Navigation state is read before the show-point state is set.
      boolean navigationActive = GpsStateAwareApplication.getAutoMapa().isUserNavigating();
      AppBase.getAppComponent().getShowPointOnMapState().set(true);
      if(navigationActive && !this.skipMapSwitch) {
         AutoMapaJob.scheduleAutoMapaUpdate(true);
      }

   }

   @Override
   public void runInNativeThread() {
      // Uses the same test as onStart but reads isUserNavigating again at this point.
      if(!this.skipMapSwitch && GpsStateAwareApplication.getAutoMapa().isUserNavigating()) {
         GpsStateAwareApplication.getAutoMapa().clearNativeNavigation();
      }

      GpsStateAwareApplication.getAutoMapa().refresh();
      FromVoiceSearchContextMenuInterface.showOnMap(this.searchData);
   }
}
