/*
 * Decides a device check in three steps. It first requires the secondary state of the platform
 * services, then rejects a license configuration that is present but invalid, and only then defers
 * to the base class check. The shared preference wrapper is passed to the base class and also kept
 * here.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLicenseCheck extends BaseDeviceCheck {
    public final AppSettings3 licenseManager;
    public final DualStateFlags platformServices;
    public final PreferenceStore4 sharedPrefs;

    public DeviceLicenseCheck(DualStateFlags platformServicesWrapper, AppSettings3 licenseManagerWrapper, PreferenceStore4 sharedPrefSynchronizedWrapper, String deviceModel, String build) {
        super(deviceModel, build, sharedPrefSynchronizedWrapper);
        Intrinsics.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(build, "build");
        this.platformServices = platformServicesWrapper;
        this.licenseManager = licenseManagerWrapper;
        this.sharedPrefs = sharedPrefSynchronizedWrapper;
    }

    @Override
    public boolean check() throws IOException, IllegalArgumentException {
        if (!this.platformServices.isSecondaryActive()) {
            return false;
        }
        // A null configuration does not fail the check; only a loaded one whose isValid returns
        // false does.
        LicenseInfo config = this.licenseManager.getConfig();
        if (config != null && !config.isValid()) {
            return false;
        }
        return super.check();
    }
}
