/*
 * Chooses a target aspect ratio for a camera from device quirks. A global quirk from
 * DeviceQuirkRegistry takes precedence over a quirk found for this particular camera. When neither
 * applies, the method returns 3. The companion object holds no state.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraAspectRatioResolver {

    public static final Companion companion = new Companion(null);

    /**
     * Both arguments are checked with Intrinsics, which throws at once if either is null.
     */
    public final int getTargetAspectRatio(CameraMetadataInfo cameraMetadata, StreamConfigurationMapWrapper streamConfigurationMapCompat) {
        Intrinsics.checkNotNullParameter(cameraMetadata, "cameraMetadata");
        Intrinsics.checkNotNullParameter(streamConfigurationMapCompat, "streamConfigurationMapCompat");
        // Builds the quirk set for this camera from its metadata and stream configuration. It is
        // consulted only if no global quirk is registered.
        final androidx.camera.camera2.compat.quirk.CameraQuirks camera2DeviceInfoImpl = new androidx.camera.camera2.compat.quirk.CameraQuirks(cameraMetadata, streamConfigurationMapCompat);

        // When this quirk is present, its corrected value is returned without looking at any
        // camera-specific quirk.
        final Nexus4AndroidLTargetAspectRatioQuirk globalTestQuirk = DeviceQuirkRegistry.INSTANCE.get(Nexus4AndroidLTargetAspectRatioQuirk.class);

        if (globalTestQuirk != null) {
            return globalTestQuirk.getCorrectedAspectRatio();
        }

        final AspectRatioLegacyApi21Quirk aspectRatioLegacyApi21Quirk = camera2DeviceInfoImpl.getQuirks().get(AspectRatioLegacyApi21Quirk.class);
        if (aspectRatioLegacyApi21Quirk != null) {
            return aspectRatioLegacyApi21Quirk.getCorrectedAspectRatio();
        }

        // This fixed value is returned when neither quirk is present.
        return 3;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
