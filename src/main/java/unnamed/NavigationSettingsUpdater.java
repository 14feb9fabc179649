/*
 * Contract for reading and changing navigation settings. Each observe* method exposes a setting as
 * an RxJava Observable, while the set* and update* methods change settings, and
 * applyNavigationState and getNavigationState handle the MessagesState. The static *Default
 * helpers let a caller omit fromUser by passing a bitmask that marks the omitted arguments, and
 * each forwards to the matching update* method.
 */
package unnamed;

import io.reactivex.Observable;

public interface NavigationSettingsUpdater {
   void applyNavigationState(MessagesState navigationState, boolean first, boolean second);

   void setBlockades(boolean enabled);

   void setNightMode(boolean enabled);

   Observable<Boolean> observeBlockadesEnabled();

   Observable<MessagesState> observeNavigationState();

   Observable<Boolean> observeNightMode();

   Observable<Boolean> observeAutoZoom();

   void initialize();

   Observable<Boolean> observeSaveBattery();

   Observable<Boolean> observeSaveTrace();

   Observable<Boolean> observeTrafficInformation();

   Observable<Boolean> observeBlockades();

   Observable<Boolean> observeTrace();

   MessagesState getNavigationState();

   void updateBlockades(boolean enabled, boolean fromUser);

   void updateNightMode(boolean enabled, boolean fromUser);

   void updateSaveBattery(boolean enabled, boolean fromUser);

   void updateSaveTrace(boolean enabled, boolean fromUser);

   /**
    * The four helpers here share one pattern: a non-null superCall throws
    * UnsupportedOperationException, and otherwise the call goes to updater. Bit 2 of mask means
    * fromUser was omitted and replaces it with false. Other bits are ignored, so enabled is always
    * passed through unchanged. Example: mask 2 with fromUser true still sends false.
    */
   static void updateBlockadesDefault(NavigationSettingsUpdater updater, boolean enabled, boolean fromUser, int mask, Object superCall) {
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateBlockades");
      } else {
         updater.updateBlockades(enabled, (mask & 2) != 0 ? false : fromUser);
      }
   }

   static void updateNightModeDefault(NavigationSettingsUpdater updater, boolean enabled, boolean fromUser, int mask, Object superCall) {
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateNightMode");
      } else {
         updater.updateNightMode(enabled, (mask & 2) != 0 ? false : fromUser);
      }
   }

   static void updateSaveBatteryDefault(NavigationSettingsUpdater updater, boolean enabled, boolean fromUser, int mask, Object superCall) {
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateSaveBattery");
      } else {
         updater.updateSaveBattery(enabled, (mask & 2) != 0 ? false : fromUser);
      }
   }

   static void updateSaveTraceDefault(NavigationSettingsUpdater updater, boolean enabled, boolean fromUser, int mask, Object superCall) {
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateSaveTrace");
      } else {
         updater.updateSaveTrace(enabled, (mask & 2) != 0 ? false : fromUser);
      }
   }
}
