/*
 * Reads truck settings from the app's default shared preferences. Numbers are stored as strings
 * and parsed by readFloat, which every numeric getter uses. Boolean settings fall back to a
 * default that is parsed from a string constant. Each call reads the preferences again, so later
 * changes are seen.
 */
package unnamed;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;

public class SettingsReader {
    public static float readTruckWidth() {
        return readFloat(VehicleSettings.truckWidthKey);
    }

    public static float readTruckLength() {
        return readFloat(VehicleSettings.truckLengthKey);
    }

    public static float readTruckAxleLoad() {
        return readFloat(VehicleSettings.truckAxleLoadKey);
    }

    public static float readFloat(String key) {
        // A missing key gives "0".
        String value = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString(key, "0");
        // A stored empty string is also turned into "0", so the result is 0.0.
        if (StringUtils3.isNullOrEmpty(value)) {
            value = "0";
        }
        // Commas become dots, so a stored "3,5" reads as 3.5f; any other text that is not a number
        // throws NumberFormatException.
        return Float.parseFloat(value.replace(',', '.'));
    }

    public static float readTruckTotalWeight() {
        return readFloat(VehicleSettings.truckTotalWeightKey);
    }

    public static float readTruckHeight() {
        return readFloat(VehicleSettings.truckHeightKey);
    }

    public static boolean isPrivilegedTruck() {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other default
        // string means false.
        boolean defaultPrivileged = Boolean.parseBoolean(VehicleSettings.truckPrivilegedTruckDefault);
        return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(VehicleSettings.truckPrivilegedTruckKey, defaultPrivileged);
    }

    public static boolean useViadSign() {
        // Same fallback rule as above: only a "true" default string makes a missing key read as
        // true.
        boolean defaultRestrictions = Boolean.parseBoolean(VehicleSettings.truckUseViadSignDefault);
        return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(VehicleSettings.truckUseViadSignKey, defaultRestrictions);
    }
}
