package unnamed;

import pl.galnovex.common.util.DebugProperties;

public final class FeatureFlagChecker implements DualStateFlags {

    @Override
    public boolean isPrimaryActive() {
        if (DebugProperties.getInstance().isEmulateGooglePlay()) {
            return true;
        }

        return ServiceAvailability.checker.isGmsAvailableDefault();
    }

    @Override
    public boolean isSecondaryActive() {
        if (DebugProperties.getInstance().isEmulateHms()) {
            return true;
        }

        return ServiceAvailability.checker.isHmsAvailableDefault();
    }

    @Override
    public boolean isAnyActive() {
        return DualStateFlags.super.isAnyActive();
    }
}
