package unnamed;

import android.content.pm.ApplicationInfo;

import pl.galnovex.common.AppBase;

/**
 * Where the app's licence comes from: bought (licensed), a trial, bundled with the Play operator's
 * SIM, or the app came preinstalled on the device.
 */
public class DownloadSource {

    /** A valid licence that is not a trial. */
    public boolean isLicensed() {
        LicenseManager manager = LicenseManager.getOrCreateInstance();
        return manager.isLicenseValid() && !manager.isLicenseTrial();
    }

    public boolean isTrial() {
        return LicenseManager.getOrCreateInstance().isLicenseTrial();
    }

    /** The licence comes with the Play operator's SIM. */
    public boolean isBundled() {
        return PlayLicenseManager.hasPlayLicenseNumber();
    }

    /** The app is part of the device's system image. */
    public boolean isPreloaded() {
        return (AppBase.getAppCtx().getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
