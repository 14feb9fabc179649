/*
 * Supplies default GPS setting values as strings, read from SettingsValues.GpsSettings, with one
 * device-dependent override. Each getter returns its value unchanged, and none of them cache
 * anything.
 */
package unnamed;

import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.settings.SettingsValues;
import kotlin.jvm.internal.Intrinsics;

public final class GpsDefaults {
    public static final GpsDefaults INSTANCE = new GpsDefaults();

    public static final String getDefaultCompassValue() {
        String GPS_DEVICE_COMPASS_DEFAULT_VALUE = SettingsValues.GpsSettings.gpsDeviceCompassDefault;
        // The Kotlin null check throws if the settings field is null, so the getter never returns
        // null.
        Intrinsics.checkNotNullExpressionValue(GPS_DEVICE_COMPASS_DEFAULT_VALUE, "GPS_DEVICE_COMPASS_DEFAULT_VALUE");
        return GPS_DEVICE_COMPASS_DEFAULT_VALUE;
    }

    public static final String getDefaultCompassTrueNorth() {
        String GPS_DEVICE_COMPASS_USE_TRUE_NORTH_DEFAULT_VALUE = SettingsValues.GpsSettings.gpsDeviceCompassUseTrueNorthDefault;
        Intrinsics.checkNotNullExpressionValue(GPS_DEVICE_COMPASS_USE_TRUE_NORTH_DEFAULT_VALUE, "GPS_DEVICE_COMPASS_USE_TRUE_NORTH_DEFAULT_VALUE");
        return GPS_DEVICE_COMPASS_USE_TRUE_NORTH_DEFAULT_VALUE;
    }

    public static final String getDefaultIgnoreDeviations() {
        // On devices whose DeviceType reports this need, the literal "21" is returned and the
        // settings default is never read.
        if (DeviceType.getInstance().needGpsDeviationMetersMax()) {
            return "21";
        }
        String GPS_IGNORE_DEVIATIONS_DEFAULT_VALUE = SettingsValues.GpsSettings.gpsIgnoreDeviationsDefault;
        Intrinsics.checkNotNullExpressionValue(GPS_IGNORE_DEVIATIONS_DEFAULT_VALUE, "GPS_IGNORE_DEVIATIONS_DEFAULT_VALUE");
        return GPS_IGNORE_DEVIATIONS_DEFAULT_VALUE;
    }
}
