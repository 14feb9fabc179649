/*
 * Background thread that copies a licence number, type and IMSI into PlayLicenseManager storage.
 * run probes a PL client and then an EU client, and stops as soon as either reports available.
 * Only if neither does, it marks ran and calls reportIfNeeded. That method acts only when the
 * loaded licence is a Play Store licence that exists but is not valid.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.text.TextUtils;

import org.json.JSONException;

public class DeferredReportThread extends Thread {

  public final boolean enabled;
  public boolean ran;

  public DeferredReportThread() {
    ran = false;
    enabled = true;
  }

  public final void reportIfNeeded(ActivationClient plClient, ActivationClient euClient) {
    String licence;
    String storedType;
    String imsi;
    if (enabled) {
      LicenseInfo licenseInfoOrLoad = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
      if (licenseInfoOrLoad.isPlayStoreLicense() && !licenseInfoOrLoad.isValid() && licenseInfoOrLoad.hasLicense()) {
        // An EU extended licence wins over a PL premium type; with neither, all three values stay
        // null and nothing is stored.
        if (euClient.hasExtendedLicence()) {
          licence = euClient.getLicence();
          storedType = euClient.getStoredType();
          try {
            imsi = euClient.getImsi();
          } catch (JSONException ignored) {
            imsi = null;
          }
        } else if (plClient.hasPremiumType()) {
          licence = plClient.getLicence();
          storedType = plClient.getStoredType();
          try {
            imsi = euClient.getImsi();
          } catch (JSONException ignored) {
            imsi = null;
          }
        } else {
          licence = null;
          storedType = null;
          imsi = null;
        }
        if (!TextUtils.isEmpty(licence)) {
          PlayLicenseManager.storeLicenseNumber(licence);
          PlayLicenseManager.storePlayLicenseType(storedType);
          PlayLicenseManager.storePlayImsi(imsi);
        }
      }
    }
  }

  @Override
  public void run() {
    ActivationClient plClient = new ActivationClient();
    plClient.hasPlLicence();
    if (plClient.isAvailable()) {
      return;
    }
    ActivationClient euClient = new ActivationClient();
    euClient.hasEuLicence();
    if (euClient.isAvailable()) {
      return;
    }
    this.ran = true;
    reportIfNeeded(plClient, euClient);
  }
}
