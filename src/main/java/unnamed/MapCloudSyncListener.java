/*
 * A lazily created singleton that forwards login-state callbacks to the map-cloud sync logic,
 * wrapper and component, all reached through application-wide static accessors. Most of the work
 * is in importTrip. Depending on the license state, whether a user is signed in and several
 * boolean intent extras, it may store a license email, refresh the wrapper and pass the NPS value
 * to the LibCore listener. It may also start a sync and queue actions through getAndRun, some of
 * which post a delayed promotional-license check.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.mapcloud.async.LicenseReportTask;
import pl.galnovex.common.settings.SettingsValues;

public class MapCloudSyncListener implements LoginFragment.LoginStateListener {
  /**
   * Volatile so that the double-checked locking in getInstance makes a fully constructed object
   * visible to other threads.
   */
  public static volatile MapCloudSyncListener instance;

  /**
   * Gets instance
   *
   * @return {@link LoginFragment.LoginStateListener}
   */
  public static LoginFragment.LoginStateListener getInstance() {
    if (instance == null) {
      synchronized (MapCloudSyncListener.class) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and entering the monitor.
        if (instance == null) {
          instance = new MapCloudSyncListener();
        }
      }
    }
    return instance;
  }

  @Override
  public void reset() {
    GpsStateAwareApplication.getMapCloudSyncLogic().setPrimary(true);
  }

  @Override
  public void setBusy(Boolean busy) {
    AppBase.getAppComponent().getMapCloudComponent().setPending(busy);
  }

  @Override
  public void start() {
    GpsStateAwareApplication.getMapCloudSyncLogic().setVisible(true);
  }

  @Override
  public void saveIntent(Intent intent) {
    GpsStateAwareApplication.getMapCloudSyncLogic().setVisible(true);
  }

  @Override
  public void importTrip(final Intent intent) {
    if (!AppBase.getLicenseManager().isLicensed()) {
      // Without a license, the sync logic's description is stored under the general license email
      // key.
      PreferenceStore2.putValue(
          SettingsValues.GeneralSettings.generalLicenseEmailKey,
          GpsStateAwareApplication.getMapCloudSyncLogic().getDescription());
    }

    GpsStateAwareApplication.getMapCloudWrapper().refresh();

    if (LibCore.getInstance().getListener() != null) {
      LibCore.getInstance().getListener().setNps(MapCloudSettings.Companion.getInstance().getNps());
    }

    // A sync starts only when a user is signed in.
    if (GpsStateAwareApplication.getMapCloudWrapper().isVisible()) {
      LicenseSyncTask.syncMapCloud();
    }

    // Read once here; the queued lambdas below capture this value, so they use the license state
    // at call time even if they run later.
    LicenseInfo licenseInfo =
        AppBase.getAppComponent().getLicenseState().getLicenseInfo();
    // Signed in with a missing or invalid license: log in, then check promotional licenses 3000 ms
    // later.
    if (GpsStateAwareApplication.getMapCloudWrapper().isVisible()
        && (licenseInfo == null || !licenseInfo.isValid())) {
      // This branch and the settings branch exclude each other. The 3000 ms delay is posted from
      // inside the queued action, so it counts from when that action runs.
      GpsStateAwareApplication.getMapCloudSyncLogic()
          .getAndRun(
              () -> {
                LicenseReportTask.sendReport(LicenseReportTask.ReportType.login, null);
                LibCore.getInstance()
                    .getMainHandler()
                    .postDelayed(
                        () -> new LicenseChecker().checkForPromotionalLicenses(), 3000L);
              });

      // Intent was run from settings
    } else if (intent.getBooleanExtra("intent_was_run_from_settings", false)) {
      GpsStateAwareApplication.getMapCloudSyncLogic()
          .getAndRun(
              () -> {
                // The sign-in state is read again when the action actually runs.
                if (GpsStateAwareApplication.getMapCloudWrapper().isVisible()) {
                  LicenseReportTask.sendReport(LicenseReportTask.ReportType.login, null);
                  // Here the delayed check runs for a delivery setting or a present but invalid
                  // license; a null licenseInfo alone does not trigger it, unlike the first
                  // branch.
                  if (MapCloudSettings.Companion.getInstance().isDelivery()
                      || (licenseInfo != null && !licenseInfo.isValid())) {
                    LibCore.getInstance()
                        .getMainHandler()
                        .postDelayed(
                            () -> new LicenseChecker().checkForPromotionalLicenses(), 3000L);
                  }
                }
              });
    }

    // Independent of the branches above, so a routes-history or re-login intent can queue a second
    // login report in the same call.
    if (intent.getBooleanExtra("intent_was_run_from_routes_history", false)
        || intent.getBooleanExtra("intent_was_run_to_re_login", false)) {
      GpsStateAwareApplication.getMapCloudSyncLogic()
          .getAndRun(() -> LicenseReportTask.sendReport(LicenseReportTask.ReportType.login, null));
    }

    // One-time initial silent login when started from the splash screen
    if (intent.getBooleanExtra("intent_was_run_from_splashscreen", false)
        && GpsStateAwareApplication.getAutoMapa().isMapLoaded()
        && !PreferenceStore2.getPreferences()
            .getBoolean("mapCloudOneTimeInitialSilentLogin", false)) {
      // The flag is set before queueing, so later splash-screen starts skip this block; the queued
      // action is empty, so only getAndRun's own effect matters.
      PreferenceStore2.putValue("mapCloudOneTimeInitialSilentLogin", Boolean.TRUE);
      GpsStateAwareApplication.getMapCloudSyncLogic().getAndRun(() -> {});
    }
  }

  @Override
  public void finish() {
    AppBase.getAppComponent().getMapCloudComponent().clearAll();
  }
}
