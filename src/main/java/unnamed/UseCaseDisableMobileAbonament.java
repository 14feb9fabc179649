package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Disables the Play mobile abonament on this device: the mobile network wrapper turns Play off and
 * clears the Play licence (PlayLicenseManager.resetPlayLicense, on a supported carrier only).
 */
public final class UseCaseDisableMobileAbonament {
    public final PlaybackInfo mobileNetworkWrapper;

    public UseCaseDisableMobileAbonament(PlaybackInfo mobileNetworkWrapper) {
        Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
        this.mobileNetworkWrapper = mobileNetworkWrapper;
    }

    public final void execute() {
        this.mobileNetworkWrapper.reset();
    }
}
