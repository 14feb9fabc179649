/*
 * Static provider method that passes its three dependencies to
 * FeatureFactory.createDeviceLicenseCheck. checkNotNullFromProvides turns a null result into an
 * exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DeviceLicenseCheckFactory implements ObjectProvider<DeviceLicenseCheck> {
    public static DeviceLicenseCheck create(DualStateFlags dualSimStateStorage, AppSettings3 appSettings,
            PreferenceStore4 simStateChecker) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeviceLicenseCheck(dualSimStateStorage, appSettings, simStateChecker));
    }
}
