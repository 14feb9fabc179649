package unnamed;

import pl.galnovex.automapa.R;

/**
 * Adapter over the shared MapCloudSettings instance; each method reads or writes one stored
 * setting under a generic name.
 */
public class PreferenceBridge {

   public final MapCloudSettings prefs = MapCloudSettings.Companion.getInstance();

   public void setPrimary(boolean on) {
      this.prefs.setIsLastLoginWebpageLoadError(on);
   }

   public boolean hasItems() {
      return !this.prefs.getUuToken().isEmpty();
   }

   public String getLabel() {
      return this.prefs.getUuToken();
   }

   public String getDescription() {
      return this.prefs.getUserEmail();
   }

   public void setVisible(boolean on) {
      this.prefs.snoozeUntilNextWindow(on);
   }

   public boolean isActive() {
      return this.prefs.isLastLoginWebpageLoadError();
   }

   public String getTitle() {
      return this.prefs.getLoginJsonToken();
   }

   public boolean isEmptyAndInactive() {
      // True only when a login retry is allowed, no uu token is stored and the web view has not
      // crashed.
      return this.prefs.isLoginRetryAllowed() && this.prefs.getUuToken().isEmpty() && !this.prefs.isCrashWebView();
   }

   /**
    * Map Cloud sync is off (the same setting as MapCloudSyncManager.isMapCloudEnabled), so the login
    * page only signs in and there is no sync run to reset or restart.
    */
   public boolean isLoginOnly() {
      return !PreferenceStore2.getDefaultPrefs().getBoolean(LibCore.getAppContext().getString(R.string.settings_map_cloud_key), false);
   }

   public boolean isContinued() {
      return this.prefs.getLastSuccessfulGet();
   }

   public void setMuted(boolean on) {
      this.prefs.setLastSuccessfulGet(on);
   }

   /**
    * The cancelled flag is set after resetAll, so the reset cannot clear it. The Facebook logout
    * runs on its own thread.
    */
   public void restart() {
      this.prefs.resetAll();
      this.prefs.setWasCancelled(true);
      SessionRegistry.getInstance().logout();
      (new Thread(() -> {
         try {
            com.facebook.login.LoginManager.getInstance().logOut();
         } catch (Exception e) {
            // failures of the Facebook logout are ignored
         }
      })).start();
   }
}
