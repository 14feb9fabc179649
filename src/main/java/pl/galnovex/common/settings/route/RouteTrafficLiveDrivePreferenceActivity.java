/*
 * Live-drive traffic settings screen. Changing the send checkbox records that the user set it by
 * hand and then starts or stops live drive in TrafficService. Changing the range passes the new
 * TrafficRange to the service. Each change creates a one-shot ServiceBinder subclass that binds,
 * applies its single captured value in onBound, then unbinds.
 */
package pl.galnovex.common.settings.route;

import android.preference.PreferenceManager;

import pl.galnovex.common.settings.SettingsValues;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.traffic.TrafficRange;
import pl.galnovex.common.traffic.TrafficService;

import unnamed.PreferenceStore2;
import unnamed.ServiceBinder;

public class RouteTrafficLiveDrivePreferenceActivity
  extends CustomPreferenceActivity
{
  /**
   * Reads the flag from default shared preferences through the application context, using the
   * configured default when the key is missing.
   */
  public static boolean isSendingLiveDriveData()
  {
    return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataDefault);
  }
  
  /**
   * Static and bound through the application context, so it can be called without this activity.
   */
  public static void applyLiveDriveSending(boolean enabled)
  {
    new ToggleLiveDriveSending(enabled).bind();
  }
  
  @Override
  public void onPreferenceValueChanged(Preference preference)
  {
    if (isPreferenceKey(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, preference)) {
      onSendByHandChanged(preference);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.routeTrafficLivedriveDataRangeKey, preference)) {
      onLiveDriveTypeChanged(preference);
    }
  }
  
  public final void onLiveDriveTypeChanged(Preference preference)
  {
    // TrafficRange.valueOf throws if the stored list value names no constant.
    TrafficRange driveType = TrafficRange.valueOf(((ListPreference)preference).getValue());
    new SetTrafficLiveDriveType(driveType).bind();
  }
  
  public final void onSendByHandChanged(Preference preference)
  {
    CheckBoxPreference checkBox = (CheckBoxPreference)preference;
    // The by-hand flag is stored as true whether the box was checked or cleared, before the
    // service call is made.
    PreferenceStore2.putValue("routeTrafficSendLivedriveDataByHand", Boolean.TRUE);
    applyLiveDriveSending(checkBox.isChecked());
  }
  
  @Override
  public BottomBarPreference.TabType getBottomBarTab()
  {
    return BottomBarPreference.TabType.ROUTE;
  }
  
  @Override
  public String getSecondaryText()
  {
    return "Route Traffic Live Drive Preference";
  }
  
  @Override
  public int getPreferencesResId()
  {
    return pl.galnovex.automapa.R.xml.settings_route_traffic_livedrive;
  }
  
  @Override
  public String getPrimaryText()
  {
    return null;
  }
  
  /**
   * One-shot binder: it applies the captured range once the service is delivered, then unbinds so
   * that no connection is left held.
   */
  public static class SetTrafficLiveDriveType
    extends ServiceBinder<TrafficService>
  {
    public final TrafficRange driveType;
    
    public SetTrafficLiveDriveType(TrafficRange driveType)
    {
      super(AppBase.getAppCtx(), TrafficService.class);
      this.driveType = driveType;
    }
    
    @Override
    public void onBound(TrafficService service)
    {
      service.setLiveDriveType(driveType);
      unbind();
    }
  }
  
  /**
   * One-shot binder that starts live drive when sendEnabled is true and stops it otherwise, then
   * unbinds.
   */
  public static class ToggleLiveDriveSending
    extends ServiceBinder<TrafficService>
  {
    public final boolean sendEnabled;
    
    public ToggleLiveDriveSending(boolean sendEnabled)
    {
      super(AppBase.getAppCtx(), TrafficService.class);
      this.sendEnabled = sendEnabled;
    }
    
    @Override
    public void onBound(TrafficService service)
    {
      if (sendEnabled) {
        service.startLiveDrive();
      } else {
        service.stopLiveDrive();
      }
      unbind();
    }
  }
}
