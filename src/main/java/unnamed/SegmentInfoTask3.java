/*
 * Gathers the current road segment, the navigation state and the route-point distances from the
 * map engine, then opens the context menu dialog with them. runInNativeThread fills navigationInfo
 * and routeDistances, and the deferrable task fills segmentInfo. onEnd reads all three fields, and
 * any that are still null go into the intent as null extras. The caller's Bundle is merged last,
 * so any of its keys with the same names replace the fixed extras.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Function;

public class SegmentInfoTask3 extends ActionTask {
   public final String tag;
   public SegmentRoadPointInfo segmentInfo;
   public NavigationInfo navigationInfo;
   public RouteDistancesBasingOnNewRoutePoint routeDistances;
   public final Context context;
   public Bundle extras;

   public SegmentInfoTask3(Context context, Bundle extras) {
      super();
      this.tag = PrefKeys.objectTag(this);
      this.context = context;
      this.extras = extras;
   }

   private Boolean loadSegmentInfo(Integer[] integers) {
      this.segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(false);
      // The returned flag reports whether access to the segment data is deferred.
      return this.segmentInfo.isDataAccessDeferred();
   }

   @Override
   public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
      // Delegates to the inherited applyStrategy with the same arguments.
      this.applyStrategy(context, listener, delayProvider);
   }

   @Override
   public Function<Integer, Boolean> getDefferableTask() {
      return this::loadSegmentInfo;
   }

   @Override
   public void onEnd() {
      super.onEnd();

      try {
         Intent intent = new Intent(this.context,ContextMenuByTypeDialog.class);
         intent.putExtra("SEGMENT_INFO",this.segmentInfo);
         intent.putExtra("NAVIGATION_INFO",this.navigationInfo);
         intent.putExtra("ROUTE_POINTS_DISTANCE_DATA",this.routeDistances);
         intent.putExtra("SHOULD_HIDE_CANCEL_BUTTON",true);
         intent.putExtra("SHOULD_ADD_TO_COPY",true);
         intent.putExtras(this.extras);
         // Any exception from building or starting the intent is swallowed, so onEnd does not fail
         // once super.onEnd has run.
         this.context.startActivity(intent);
      } catch (Exception ex) {
         // the dialog is optional; failures to open it are ignored
      }
   }

   @Override
   public void runInNativeThread() {
      this.navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
      this.routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
   }
}
