/*
 * Immutable snapshot of a device's position, orientation, rotation, accuracy, timestamp, mode and
 * optional altitude, filled once in the constructor and read through plain getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceState {
    public final double latitude;
    public final double longitude;
    /**
     * Holds the constructor's naturalDeviceOrientation argument under a shorter name.
     */
    public final String deviceOrientation;
    public final int rotation;
    public final boolean enabled;
    public final int accuracy;
    public final long timestamp;
    public final int mode;
    /**
     * A boxed Integer, so unlike the primitive fields it can be null when no altitude is known.
     */
    public final Integer altitude;

    public DeviceState(final double latitude, final double longitude,
                       final String naturalDeviceOrientation,
                       final int rotation, final boolean enabled,
                       final int accuracy, final long timestamp, final int mode,
                       final Integer altitude) {
        // Only the orientation is null-checked and throws if missing; altitude is accepted as null
        // and the primitives cannot be null.
        Intrinsics.checkNotNullParameter(naturalDeviceOrientation, "naturalDeviceOrientation");
        this.latitude = latitude;
        this.longitude = longitude;
        this.deviceOrientation = naturalDeviceOrientation;
        this.rotation = rotation;
        this.enabled = enabled;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.mode = mode;
        this.altitude = altitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getDeviceOrientation() {
        return this.deviceOrientation;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getAccuracy() {
        return this.accuracy;
    }

    public final Integer getAltitude() {
        return this.altitude;
    }

    public final int getMode() {
        return this.mode;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
