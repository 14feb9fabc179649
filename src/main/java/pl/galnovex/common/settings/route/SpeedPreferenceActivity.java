/*
 * Per-road-class speed settings. Each speed is stored as a string in default shared preferences;
 * it is read with a per-key default, has commas changed to dots and is rounded to an int.
 * initPreferences snapshots the twelve speeds into fields, and isRecalculateRequested compares
 * that snapshot with the currently stored values, so any edit triggers recalculation through the
 * base class. Each edit also posts an event specific to its road class, carrying the parsed speed,
 * to EventBus2.
 */
package pl.galnovex.common.settings.route;

import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsValues;

import unnamed.LogUtils2;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.RecalculateRoutePreferenceActivity;

import unnamed.CarSpeedEvent;
import unnamed.EightSpeedAltEvent;
import unnamed.EightSpeedEvent;
import unnamed.EventBus2;
import unnamed.FinalSpeedEvent;
import unnamed.FourSpeedEvent;
import unnamed.NineSpeedEvent;
import unnamed.OneSpeedEvent;
import unnamed.SevenSpeedEvent;
import unnamed.SixSpeedEvent;
import unnamed.SpeedSettingEvent;
import unnamed.TenSpeedEvent;
import unnamed.ThreeSpeedEvent;
import unnamed.TwoSpeedEvent;

public class SpeedPreferenceActivity
  extends RecalculateRoutePreferenceActivity
{
  /**
   * Snapshot fields filled in initPreferences; each one is paired there with one read method and
   * compared against that same method in isRecalculateRequested.
   */
  public int speedSettingFive;
  public int speedSettingSix;
  public int speedSettingTwo;
  public int speedSettingSeven;
  public int speedSettingThree;
  public int speedSettingFive2;
  public int speedSettingEight;
  public int speedSettingFour;
  public int carSpeed;
  public int dontPassSpeed;
  public int speedSettingNine;
  public int speedSettingOne;
  
  static
  {
    LogUtils2.tagFor(SpeedPreferenceActivity.class);
  }
  
  public static int readFinalSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadSecondClassKey);
  }
  
  public static int readEightSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadCityMainKey);
  }
  
  public static int readTwoSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadExpressKey);
  }
  
  /**
   * Reads the default shared preferences through the application context, so it works without an
   * activity; a missing key falls back to the default from getDefaultSpeed.
   */
  public static int getSpeedSetting(String key)
  {
    return parseSpeed(PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString(key, getDefaultSpeed(key)));
  }
  
  /**
   * Maps each known speed key to its default string by chained comparison; any other key gets the
   * final fallback.
   */
  public static String getDefaultSpeed(String key)
  {
    if (key.equals(SettingsValues.VehicleSettings.speedRoadOverallKey)) {
      return SettingsValues.VehicleSettings.speedRoadOverallDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadHighwayKey)) {
      return SettingsValues.VehicleSettings.speedRoadHighwayDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadExpressKey)) {
      return SettingsValues.VehicleSettings.speedRoadExpressDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadInternationalKey)) {
      return SettingsValues.VehicleSettings.speedRoadInternationalDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadMainKey)) {
      return SettingsValues.VehicleSettings.speedRoadMainDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadSecondClassKey)) {
      return SettingsValues.VehicleSettings.speedRoadSecondClassDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadCityMainKey)) {
      return SettingsValues.VehicleSettings.speedRoadCityMainDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadCityKey)) {
      return SettingsValues.VehicleSettings.speedRoadCityDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadDirtyKey)) {
      return SettingsValues.VehicleSettings.speedRoadDirtyDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadFerryKey)) {
      return SettingsValues.VehicleSettings.speedRoadFerryDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadCrossCountryKey)) {
      return SettingsValues.VehicleSettings.speedRoadCrossCountryDefault;
    }
    if (key.equals(SettingsValues.VehicleSettings.speedRoadOnFootKey)) {
      return SettingsValues.VehicleSettings.speedRoadOnFootDefault;
    }
    return "";
  }
  
  public static int readSevenSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadDirtyKey);
  }
  
  /**
   * Commas become dots so that localized input parses: "52,5" becomes "52.5", parses to 52.5f, and
   * Math.round gives 53. Any parse failure returns 1 instead of throwing.
   */
  public static int parseSpeed(String value)
  {
    String normalized = value.replace(",", ".");
    try
    {
      return Math.round(Float.parseFloat(normalized));
    }
    catch (Exception e) {}
    return 1;
  }
  
  public static int readNineSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadCrossCountryKey);
  }
  
  public static int readCarSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadOverallKey);
  }
  
  public static int readEightSpeedAlt()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadOnFootKey);
  }
  
  public static int readSixSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadCityKey);
  }
  
  public static int readOneSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadHighwayKey);
  }
  
  public static int readFourSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadInternationalKey);
  }
  
  public static int readThreeSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadMainKey);
  }
  
  public static int readTenSpeed()
  {
    return getSpeedSetting(SettingsValues.VehicleSettings.speedRoadFerryKey);
  }
  
  /**
   * Records the stored speeds as they are when the screen opens, so that edits made while it is
   * open can be detected later.
   */
  @Override
  public void initPreferences()
  {
    carSpeed = readCarSpeed();
    speedSettingOne = readOneSpeed();
    speedSettingTwo = readTwoSpeed();
    speedSettingFive2 = readFourSpeed();
    speedSettingThree = readThreeSpeed();
    speedSettingFour = readFinalSpeed();
    speedSettingSeven = readEightSpeed();
    speedSettingFive = readSixSpeed();
    speedSettingSix = readSevenSpeed();
    speedSettingNine = readTenSpeed();
    dontPassSpeed = readNineSpeed();
    speedSettingEight = readEightSpeedAlt();
  }
  
  @Override
  public int getPreferencesResId()
  {
    return R.xml.settings_speed;
  }
  
  @Override
  public String getSecondaryText()
  {
    return "Speed Preference";
  }
  
  @Override
  public String getPrimaryText()
  {
    return null;
  }
  
  /**
   * Reads the just-stored value from this screen's shared preferences, parses it the same way as
   * the static readers, and picks the event type by key. A key that matches none posts nothing.
   * Recalculation is not flagged here; it is detected later by comparing against the snapshot.
   */
  @Override
  public void onPreferenceValueChanged(Preference preference)
  {
    String key = preference.getKey();
    int speed = parseSpeed(getPreferenceManager().getSharedPreferences().getString(key, getDefaultSpeed(key)));
    SpeedSettingEvent event;
    if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadOverallKey, preference)) {
      event = new CarSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadHighwayKey, preference)) {
      event = new OneSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadExpressKey, preference)) {
      event = new TwoSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadInternationalKey, preference)) {
      event = new FourSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadMainKey, preference)) {
      event = new ThreeSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadSecondClassKey, preference)) {
      event = new FinalSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadCityMainKey, preference)) {
      event = new EightSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadCityKey, preference)) {
      event = new SixSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadDirtyKey, preference)) {
      event = new SevenSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadFerryKey, preference)) {
      event = new TenSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadCrossCountryKey, preference)) {
      event = new NineSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.speedRoadOnFootKey, preference)) {
      event = new EightSpeedAltEvent(speed);
    } else {
      event = null;
    }
    if (event == null) {
      return;
    }
    EventBus2.getInstance().post(event);
  }
  
  /**
   * Returns true as soon as the base flag is set or any snapshot differs from the current value.
   * Comparisons use rounded ints, so changing "90" to "90,4" still reads 90 and counts as no
   * change.
   */
  @Override
  public boolean isRecalculateRequested()
  {
    if (super.isRecalculateRequested()) {
      return true;
    }
    if (carSpeed != readCarSpeed()) {
      return true;
    }
    if (speedSettingOne != readOneSpeed()) {
      return true;
    }
    if (speedSettingTwo != readTwoSpeed()) {
      return true;
    }
    if (speedSettingFive2 != readFourSpeed()) {
      return true;
    }
    if (speedSettingThree != readThreeSpeed()) {
      return true;
    }
    if (speedSettingFour != readFinalSpeed()) {
      return true;
    }
    if (speedSettingSeven != readEightSpeed()) {
      return true;
    }
    if (speedSettingFive != readSixSpeed()) {
      return true;
    }
    if (speedSettingSix != readSevenSpeed()) {
      return true;
    }
    if (speedSettingNine != readTenSpeed()) {
      return true;
    }
    if (dontPassSpeed != readNineSpeed()) {
      return true;
    }
    return speedSettingEight != readEightSpeedAlt();
  }
  
  @Override
  public BottomBarPreference.TabType getBottomBarTab()
  {
    return BottomBarPreference.TabType.ROUTE;
  }
}
