/*
 * Reads the stored action name for after a route is calculated from preferences, falling back to
 * the VehicleSettings default, and turns it into an ActionAfterRoadCalculateType constant.
 */
package unnamed;

import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.settings.VehicleSettings;
import kotlin.jvm.internal.Intrinsics;

public final class AfterRouteActionSetting {
   public static final AfterRouteActionSetting INSTANCE = new AfterRouteActionSetting();

   public static final ActionAfterRoadCalculateType loadAfterRouteAction() {
      String action = PreferenceStore2.getPreferences().getString(VehicleSettings.routeAfterCreatingRouteKey, VehicleSettings.routeAfterCreatingRouteDefault);
      Intrinsics.checkNotNull(action);
      // valueOf throws IllegalArgumentException if the stored text names no constant.
      return ActionAfterRoadCalculateType.valueOf(action);
   }
}
