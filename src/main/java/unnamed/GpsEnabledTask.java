/*
 * Native-thread task that sends a broadcast or runs a callback, depending on the GPS state
 * captured when the task was built and on whether data replay is active. When the task ends, it
 * resets the navigation timers on the car app session through withSession.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GpsEnabledTask extends AbstractNativeTask {
   /**
    * A snapshot taken when the task is built (GpsGate reads it just before posting);
    * runInNativeThread does not read it again.
    */
   public final boolean gpsDeviceTurnedOn;
   public final Function0<Unit> actionWhenGpsIsTurnedOn;

   public GpsEnabledTask(boolean gpsDeviceTurnedOn, Function0<Unit> actionWhenGpsIsTurnedOn) {
      this.gpsDeviceTurnedOn = gpsDeviceTurnedOn;
      this.actionWhenGpsIsTurnedOn = actionWhenGpsIsTurnedOn;
   }

   /**
    * Static helper used as the withSession callback.
    */
   public static final void resetSessionTimers(AutoMapaCarAppSession session) {
      Intrinsics.checkNotNull(session, "autoMapaCarAppSession");
      session.resetNavigationTimers();
   }

   @Override
   public void onEnd() {
      super.onEnd();
      // Runs after the base onEnd, so the base cleanup happens before the session timers are
      // reset.
      CarAppServiceAccessKt.withSession(session -> resetSessionTimers(session));
   }

   @Override
   public void runInNativeThread() {
      boolean isAutoMapaActive = GpsStateAwareApplication.getAutoMapa().isDataReplayActive();
      // Active data replay counts as GPS being on: the action runs even when the GPS device is
      // off, and the broadcast goes out only when both are false.
      if (!this.gpsDeviceTurnedOn && !isAutoMapaActive) {
         (new AppBroadcastSender()).sendPlainBroadcast();
      } else {
         this.actionWhenGpsIsTurnedOn.invoke();
      }

   }
}
