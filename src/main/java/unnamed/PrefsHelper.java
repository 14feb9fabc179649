/*
 * Reads vehicle and truck routing options from the app context's default shared preferences. Each
 * static method reads the preferences again on every call, so results follow the latest stored
 * values. isFullyConfigured combines the truck flag with a check that all five truck dimension and
 * weight strings are non-empty. INSTANCE holds no state.
 */
package unnamed;

import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.breakB1SignDefault;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.breakB1SignKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.physicalObstaclesDefault;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.physicalObstaclesKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.truckAxleLoadKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.truckHeightKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.truckIsTruckKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.truckLengthKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.truckTotalWeightKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.truckWidthKey;
import static pl.galnovex.common.settings.SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey;

import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.AppBase;

public final class PrefsHelper {
  public static final PrefsHelper INSTANCE = new PrefsHelper();

  public static final boolean isEnabledFlag() {
    // A missing key reads as false.
    return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(truckIsTruckKey, false);
  }

  public static final boolean isDefaultFlag() {
    // The default comes from parsing the physicalObstaclesDefault string, which gives true only
    // for "true" in any letter case.
    return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx())
            .getBoolean(physicalObstaclesKey, Boolean.parseBoolean(physicalObstaclesDefault));
  }

  public static final boolean hasAllRequiredValues() {
    // Length, height, width, total weight and axle load must all be set.
    String[] values = new String[]{
            truckLengthKey,
            truckHeightKey,
            truckWidthKey,
            truckTotalWeightKey,
            truckAxleLoadKey,
    };

    boolean ifOneEmpty = false;
    for (String value : values) {
      // A missing key reads as "", so it counts as empty.
      String isEmpty = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString(value, "");

      // The first empty value ends the scan, so the result is false.
      if (TextUtils.isEmpty(isEmpty)) {
        ifOneEmpty = true;
        break;
      }
    }
    return !ifOneEmpty;
  }


  public static final boolean isNavigationEnabled() {
    // Parsing and turning the result back into text leaves "true" or "false", so the default
    // equals Boolean.parseBoolean(breakB1SignDefault).
    String defaultvalue = String.valueOf(Boolean.parseBoolean(breakB1SignDefault));
    boolean shouldAvoidB1Signs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(breakB1SignKey, Boolean.parseBoolean(defaultvalue));
    return shouldAvoidB1Signs;
  }

  public static final boolean isFullyConfigured() {
    // Because && short-circuits, the dimension values are not read when the truck flag is false.
    return (isEnabledFlag() && hasAllRequiredValues());
  }

  public static final boolean isAutoStartEnabled() {
    // A missing key reads as false.
    boolean includeInRouteSummary = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(vehicleDataIncludeInRoutesKey, false);
    return includeInRouteSummary;
  }
}
