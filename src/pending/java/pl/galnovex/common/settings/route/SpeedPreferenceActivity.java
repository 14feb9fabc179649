package pl.galnovex.common.settings.route;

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
import unnamed.PreferenceHelper;
import unnamed.SettingsKeys;
import unnamed.SevenSpeedEvent;
import unnamed.SixSpeedEvent;
import unnamed.SpeedSettingEvent;
import unnamed.TenSpeedEvent;
import unnamed.ThreeSpeedEvent;
import unnamed.TwoSpeedEvent;

/**
 * Speed settings screen. initPreferences snapshots every speed, and isRecalculateRequested
 * compares the snapshot with the current values.
 */
public class SpeedPreferenceActivity
  extends RecalculateRoutePreferenceActivity
{
  /**
   * Snapshot fields. Their names do not follow the keys they hold, so initPreferences is the
   * mapping. For example, speedSettingFour holds the final speed and dontPassSpeed holds the nine
   * speed.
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
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_FINAL_KEY);
  }
  
  public static int readEightSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_EIGHT_KEY);
  }
  
  public static int readTwoSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_TWO_KEY);
  }
  
  public static int getSpeedSetting(String key)
  {
    // Values are stored as strings. A missing key falls back to the per-key default.
    return parseSpeed(PreferenceHelper.getSharedPreferences(AppBase.getAppCtx()).getString(key, getDefaultSpeed(key)));
  }
  
  public static String getDefaultSpeed(String key)
  {
    if (key.equals(SettingsKeys.Prefs.SPEED_CAR_KEY)) {
      return SettingsKeys.Prefs.SPEED_CAR_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_ONE_KEY)) {
      return SettingsKeys.Prefs.SPEED_ONE_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_TWO_KEY)) {
      return SettingsKeys.Prefs.SPEED_TWO_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_FOUR_KEY)) {
      return SettingsKeys.Prefs.SPEED_FOUR_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_THREE_KEY)) {
      return SettingsKeys.Prefs.SPEED_THREE_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_FINAL_KEY)) {
      return SettingsKeys.Prefs.SPEED_FINAL_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_EIGHT_KEY)) {
      return SettingsKeys.Prefs.SPEED_EIGHT_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_SIX_KEY)) {
      return SettingsKeys.Prefs.SPEED_SIX_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_SEVEN_KEY)) {
      return SettingsKeys.Prefs.SPEED_SEVEN_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_TEN_KEY)) {
      return SettingsKeys.Prefs.SPEED_TEN_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_NINE_KEY)) {
      return SettingsKeys.Prefs.SPEED_NINE_DEFAULT;
    }
    if (key.equals(SettingsKeys.Prefs.SPEED_EIGHT_ALT_KEY)) {
      return SettingsKeys.Prefs.SPEED_EIGHT_ALT_DEFAULT;
    }
    // An unknown key gets an empty default, which parseSpeed turns into 1.
    return "";
  }
  
  public static int readSevenSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_SEVEN_KEY);
  }
  
  /**
   * A comma is accepted as the decimal separator, and the result is rounded. For example, "52,5"
   * gives 53 and "abc" gives 1.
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
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_NINE_KEY);
  }
  
  public static int readCarSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_CAR_KEY);
  }
  
  public static int readEightSpeedAlt()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_EIGHT_ALT_KEY);
  }
  
  public static int readSixSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_SIX_KEY);
  }
  
  public static int readOneSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_ONE_KEY);
  }
  
  public static int readFourSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_FOUR_KEY);
  }
  
  public static int readThreeSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_THREE_KEY);
  }
  
  public static int readTenSpeed()
  {
    return getSpeedSetting(SettingsKeys.Prefs.SPEED_TEN_KEY);
  }
  
  @Override
  public void initPreferences()
  {
    // The snapshot must be taken before any edit, or the comparisons in isRecalculateRequested see
    // no change.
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
  
  @Override
  public void onPreferenceValueChanged(Preference preference)
  {
    String key = preference.getKey();
    // The speed is read back from shared preferences, not from the preference object, and goes
    // through the same parsing as the static readers.
    int speed = parseSpeed(getPreferenceManager().getSharedPreferences().getString(key, getDefaultSpeed(key)));
    SpeedSettingEvent event;
    if (isPreferenceKey(SettingsKeys.Prefs.SPEED_CAR_KEY, preference)) {
      event = new CarSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_ONE_KEY, preference)) {
      event = new OneSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_TWO_KEY, preference)) {
      event = new TwoSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_FOUR_KEY, preference)) {
      event = new FourSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_THREE_KEY, preference)) {
      event = new ThreeSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_FINAL_KEY, preference)) {
      event = new FinalSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_EIGHT_KEY, preference)) {
      event = new EightSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_SIX_KEY, preference)) {
      event = new SixSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_SEVEN_KEY, preference)) {
      event = new SevenSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_TEN_KEY, preference)) {
      event = new TenSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_NINE_KEY, preference)) {
      event = new NineSpeedEvent(speed);
    } else if (isPreferenceKey(SettingsKeys.Prefs.SPEED_EIGHT_ALT_KEY, preference)) {
      event = new EightSpeedAltEvent(speed);
    } else {
      event = null;
    }
    // Keys other than the speed keys post nothing.
    if (event == null) {
      return;
    }
    EventBus2.getInstance().post(event);
  }
  
  @Override
  public boolean isRecalculateRequested()
  {
    // Comparison uses rounded values. For example, changing 50 to 50.4 does not request a
    // recalculation.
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
