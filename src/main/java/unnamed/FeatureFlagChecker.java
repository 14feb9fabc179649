/*
 * Reports whether Google or Huawei mobile services are usable, and debug properties can force
 * either answer to true.
 */
package unnamed;

import pl.galnovex.common.util.DebugProperties;

public final class FeatureFlagChecker implements DualStateFlags {

    @Override
    public boolean isPrimaryActive() {
        // The debug emulation flag short-circuits the real check, so this can return true on a
        // device without the services.
        if (DebugProperties.getInstance().isEmulateGooglePlay()) {
            return true;
        }

        return ServiceAvailability.isGmsAvailable();
    }

    @Override
    public boolean isSecondaryActive() {
        if (DebugProperties.getInstance().isEmulateHuaweiAppGallery()) {
            return true;
        }

        return ServiceAvailability.isHmsAvailable();
    }

    @Override
    public boolean isAnyActive() {
        return DualStateFlags.super.isAnyActive();
    }
}
