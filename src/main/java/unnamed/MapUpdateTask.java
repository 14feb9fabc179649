/*
 * Brings the map feature's enabled state in line with the license on the native thread and can
 * trigger a registration request. startInBackground polls up to 100 times at 100 ms, about ten
 * seconds, for a stored map type, then queues a new task on EventBus2. runInNativeThread loads the
 * license info and enables the feature only for a valid license with the flag on, a license
 * present and the EU region. It then refreshes the feature and sends a license-check report if the
 * feature is enabled. One second later it posts route flags on the main loop.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.mapcloud.async.LicenseReportTask;
import pl.galnovex.common.util.LicenseStatus;

public class MapUpdateTask extends AbstractNativeTask {
  public final String logTag = LogUtils2.tagFor(MapUpdateTask.class);
  public boolean autoUpdate = true;

  public MapUpdateTask() {
  }

  public static void startInBackground(final boolean automatic) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      public Void doInBackground(Void... params) {
        // wait for map type to be initialized
        for (int i = 0; i < 100 && TextUtils.isEmpty(LicenseManager.getStoredMapType()); ++i) {
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            // ignored, keep waiting
          }
        }

        // Trial licenses never auto-update, even when automatic is true.
        MapUpdateTask mapUpdateTask = new MapUpdateTask(
            (automatic && !LicenseManager.getOrCreateInstance().isLicenseTrial()));
        EventBus2.getInstance().execute(mapUpdateTask);
        return null;
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Every condition must hold. Either no operator is available or the license is not a trial, and the
   * license must not be fresh.
   */
  public final boolean canAutoUpdate(LicenseManager.LicenseInfo licenseInfo) {
    // A task built with autoUpdate false makes this false whatever the license says.
    return LicenseManager.getOrCreateInstance().isLicenseTypeSixteen(licenseInfo) && NetworkUtils.isConnected() && (!OperatorUtils
        .isOperatorAvailable()|| !licenseInfo.isTrial()) && autoUpdate&& LicenseManager.isFlagEnabled()
        && licenseInfo.hasLicense() && !LicenseStatus.getInstance().isLicenseFresh();
  }

  @Override
  public void runInNativeThread() {
    final LicenseManager.LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
    // Without license info, no state changes and no report or route flags are sent.
    if (licenseInfo == null) {
      return;
    }
    if (LicenseManager.getOrCreateInstance().isLicenseValid()) {
      if (LicenseManager.isFlagEnabled()
          && LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().hasLicense() && LicenseManager
          .isEuRegion()) {
        GpsStateAwareApplication.getAutoMapa().setEnabled(true);
      } else {
        GpsStateAwareApplication.getAutoMapa().setEnabled(false);
      }

      GpsStateAwareApplication.getAutoMapa().refresh();

      if (canAutoUpdate(licenseInfo)) {
        LicenseManager.getOrCreateInstance().sendRegisterRequest(false, null,false, LicenseManager.getPolishMapType());
      }
    } else {
      GpsStateAwareApplication.getAutoMapa().setEnabled(false); // hide when license is not valid
    }
    if (GpsStateAwareApplication.getAutoMapa().isEnabled()) {
      LicenseReportTask.sendReport(LicenseReportTask.ReportType.license_check, null);
    }

    // call from main thread delayed
    GpsStateAwareApplication.mainloopHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // licenseInfo is the object loaded at the start of this run, so the flags reflect that
        // load and not any later one.
        RouteTaskHelper.sendRouteFlags(licenseInfo.isTrial(), licenseInfo.isValid());
      }
    }, 1000);
  }

  public MapUpdateTask(boolean autoUpdate) {
    this();
    this.autoUpdate = autoUpdate;
  }
}
