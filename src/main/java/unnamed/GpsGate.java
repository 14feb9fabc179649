/*
 * Base for components that run an action once GPS is available. It stores tracking consent,
 * requests fine location permission if it is missing, and then posts a GpsEnabledTask that carries
 * the GPS state read at that moment and the action.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GpsGate {
   public final TrackingConsentStore repository;

   public GpsGate(TrackingConsentStore allowTrackingRepository) {
      Intrinsics.checkNotNull(allowTrackingRepository, "allowTrackingRepository");
      this.repository = allowTrackingRepository;
   }

   public final void runWhenGpsEnabled(Function0<Unit> actionWhenGpsIsTurnedOn) {
      Intrinsics.checkNotNull(actionWhenGpsIsTurnedOn, "actionWhenGpsIsTurnedOn");
      // Consent is stored before any check, so it is saved even when permission is missing.
      this.repository.setAllowed(true, true);
      boolean isGpsTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
      // The permission request does not stop the flow: the task is posted either way.
      if (!PermissionManager.getInstance().hasFineLocationPermission(AppBase.getAppCtx())) {
         GpsStateAwareApplication.askForLocationPermission();
      }

      // The GPS state was read before the permission prompt and travels in the task as a fixed
      // value.
      EventBus2.getInstance().post(new GpsEnabledTask(isGpsTurnedOn, actionWhenGpsIsTurnedOn));
   }

}
