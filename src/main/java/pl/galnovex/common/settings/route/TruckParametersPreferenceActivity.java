/*
 * Truck parameter settings. Static getters read the truck dimensions as floats, plus two boolean
 * flags, from default shared preferences. initPreferences snapshots them together with whether all
 * vehicle parameters are set, and isRecalculateRequested compares the current values against that
 * snapshot. onStop posts a TruckParametersChangedEvent every time the screen stops.
 */
package pl.galnovex.common.settings.route;

import android.preference.PreferenceManager;

import android.text.TextUtils;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.RecalculateRoutePreferenceActivity;
import pl.galnovex.common.settings.SettingsKeys;

import unnamed.EventBus2;
import unnamed.TruckParametersChangedEvent;

public class TruckParametersPreferenceActivity
  extends RecalculateRoutePreferenceActivity
{
  /**
   * Snapshot taken in initPreferences; compared against freshly read values in
   * isRecalculateRequested.
   */
  public float truckHeight;
  public float truckAxleLoad;
  public boolean truckAvoidTolls;
  public float truckWidth;
  public boolean vehicleDataDefined;
  public float truckLength;
  public float truckWeight;
  public boolean useTruckRestrictions;
  
  public static float getTruckWeight()
  {
    return readFloatSetting(SettingsValues.VehicleSettings.truckTotalWeightKey);
  }
  
  public static boolean isUseTruckRestrictions()
  {
    // The default is kept as a string and parsed with Boolean.parseBoolean, which yields true only
    // for "true" in any letter case.
    boolean defaultValue = Boolean.parseBoolean(SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesDefault);
    return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey, defaultValue);
  }
  
  /**
   * A missing or empty value becomes "0", and commas become dots, so "3,5" reads as 3.5f. A
   * non-numeric string makes Float.parseFloat throw NumberFormatException, which is not caught
   * here.
   */
  public static float readFloatSetting(String key)
  {
    String value = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString(key, "0");
    String number = value;
    if (TextUtils.isEmpty(value)) {
      number = "0";
    }
    return Float.parseFloat(number.replace(',', '.'));
  }
  
  public static float getTruckHeight()
  {
    return readFloatSetting(SettingsValues.VehicleSettings.truckHeightKey);
  }
  
  public static float getTruckAxleLoad()
  {
    return readFloatSetting(SettingsValues.VehicleSettings.truckAxleLoadKey);
  }
  
  public static float getTruckLength()
  {
    return readFloatSetting(SettingsValues.VehicleSettings.truckLengthKey);
  }
  
  public static float getTruckWidth()
  {
    return readFloatSetting(SettingsValues.VehicleSettings.truckWidthKey);
  }
  
  public static boolean isTruckAvoidTolls()
  {
    boolean defaultValue = Boolean.parseBoolean(SettingsKeys.Prefs.TRUCK_AVOID_TOLLS_DEFAULT);
    return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsKeys.Prefs.TRUCK_AVOID_TOLLS_KEY, defaultValue);
  }
  
  @Override
  public void initPreferences()
  {
    vehicleDataDefined = VehicleDataPreferenceActivity.areAllVehicleParamsSet();
    truckWeight = getTruckWeight();
    truckHeight = getTruckHeight();
    truckWidth = getTruckWidth();
    truckLength = getTruckLength();
    truckAxleLoad = getTruckAxleLoad();
    useTruckRestrictions = isUseTruckRestrictions();
    truckAvoidTolls = isTruckAvoidTolls();
  }
  
  @Override
  public int getPreferencesResId()
  {
    return R.xml.settings_truck;
  }
  
  @Override
  public String getSecondaryText()
  {
    return "Truck Parameters Preference";
  }
  
  @Override
  public String getPrimaryText()
  {
    return null;
  }
  
  /**
   * Posted before the base onStop, and on every stop whether or not anything changed.
   */
  @Override
  public void onStop()
  {
    TruckParametersChangedEvent event = new TruckParametersChangedEvent();
    EventBus2.getInstance().post(event);
    super.onStop();
  }
  
  /**
   * A change in whether all vehicle parameters are set always counts. Individual values are
   * compared only while all of them are set, so edits made while the data is incomplete do not
   * request recalculation. Floats are compared exactly with !=.
   */
  @Override
  public boolean isRecalculateRequested()
  {
    if (super.isRecalculateRequested()) {
      return true;
    }
    boolean vehicleDataSet = VehicleDataPreferenceActivity.areAllVehicleParamsSet();
    if (vehicleDataDefined != vehicleDataSet) {
      return true;
    }
    if (vehicleDataSet)
    {
      if (truckWeight != getTruckWeight()) {
        return true;
      }
      if (truckHeight != getTruckHeight()) {
        return true;
      }
      if (truckWidth != getTruckWidth()) {
        return true;
      }
      if (truckLength != getTruckLength()) {
        return true;
      }
      if (truckAxleLoad != getTruckAxleLoad()) {
        return true;
      }
      if (truckAvoidTolls != isTruckAvoidTolls()) {
        return true;
      }
      if (useTruckRestrictions != isUseTruckRestrictions()) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public BottomBarPreference.TabType getBottomBarTab()
  {
    return BottomBarPreference.TabType.ROUTE;
  }
}
