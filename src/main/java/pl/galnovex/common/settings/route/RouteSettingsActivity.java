/*
 * Route settings screen that turns each edited preference into an event on the bus and, for
 * settings that affect routing, marks a recalculation as requested so that onStop can post one
 * RecalculateRouteEvent when the screen closes. onPreferenceValueChanged picks a handler by
 * preference key, then passes the same preference to notifyPreferenceListener for analytics
 * tracking. initPreferences parses the "don't skip classes" entry into initialSkipClass, which the
 * road-category handlers compare against. The road-limit preference stays enabled only while the
 * chosen road-category value differs from that entry.
 */
package pl.galnovex.common.settings.route;
import pl.galnovex.common.settings.SettingsKeys;

import android.text.TextUtils;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.PrefKeys;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import java.util.Set;
import java.util.TreeSet;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.settings.RecalculateRoutePreferenceActivity;

import unnamed.ActionAfterRouteChangedEvent;
import unnamed.Analytics;
import unnamed.PreferenceStore2;
import unnamed.AutoDeleteChangedEvent;
import unnamed.AvoidRoadCategoriesChangedEvent;
import unnamed.CrossBordersChangedEvent;
import unnamed.NumberInputConfig;
import unnamed.RecalculateRouteEvent;
import unnamed.ReverseChangedEvent;
import unnamed.RoadLimitChangedEvent;
import unnamed.TollRoadsChangedEvent;

public class RouteSettingsActivity
  extends RecalculateRoutePreferenceActivity
{
  /**
   * Parsed "don't skip classes" entry value, or -1 until initPreferences sets it; before then,
   * every parsed category value other than -1 counts as different.
   */
  public int initialSkipClass;
  
  public RouteSettingsActivity()
  {
    PrefKeys.objectTag(this);
    initialSkipClass = -1;
  }
  
  /**
   * Reads the stored after-route action name, falling back to its default, and maps it to the
   * enum; valueOf throws IllegalArgumentException if the stored string names no constant.
   */
  public static ActionAfterRoadCalculateType getActionAfterRoadCalculate()
  {
    return ActionAfterRoadCalculateType.valueOf(PreferenceStore2.getPreferences().getString(SettingsValues.VehicleSettings.routeAfterCreatingRouteKey, SettingsValues.VehicleSettings.routeAfterCreatingRouteDefault));
  }
  
  /**
   * After the base refresh, re-derives the road-limit enabled state from the current road-category
   * value; a non-numeric value leaves the enabled state as it was.
   */
  @Override
  public void refreshRecalculateOption()
  {
    super.refreshRecalculateOption();
    try
    {
      setSkipClassesEnabled(Integer.valueOf(Integer.parseInt(((ListPreference)findPreference(SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey)).getValue())).intValue() != initialSkipClass);
    }
    catch (NumberFormatException e) {}
  }
  
  /**
   * Returns a one-element set with the live traffic category title when the license manager
   * reports traffic as disabled, and null otherwise.
   */
  @Override
  public Set<String> getIgnoredTitles()
  {
    if (!AppBase.getLicenseManager().isTrafficEnabled())
    {
      Set<String> categories = new TreeSet<>();
      categories.add(getString(R.string.settings_traffic_live_category));
      return categories;
    }
    return null;
  }
  
  /**
   * Parses the list value as an integer, posts it and requests recalculation; if parsing fails,
   * nothing is posted and no recalculation is requested. onRoadLimitChanged and
   * onAutoDeleteChanged follow the same steps.
   */
  public final void onTollRoadsChanged(Preference preference)
  {
    ListPreference listPreference = (ListPreference)preference;
    try
    {
      Integer value = Integer.parseInt(listPreference.getValue());
      postEvent(new TollRoadsChangedEvent(value));
      setRecalculateRequested(true);
    }
    catch (NumberFormatException e) {}
  }
  
  /**
   * Besides posting and requesting recalculation, choosing the value equal to initialSkipClass
   * disables the road-limit preference, and any other value enables it.
   */
  public final void onOverburdenSkipChanged(Preference preference)
  {
    ListPreference listPreference = (ListPreference)preference;
    try
    {
      Integer value = Integer.parseInt(listPreference.getValue());
      setSkipClassesEnabled(value.intValue() != initialSkipClass);
      postEvent(new AvoidRoadCategoriesChangedEvent(value));
      setRecalculateRequested(true);
    }
    catch (NumberFormatException e) {}
  }
  
  /**
   * The base setup runs first so the preference hierarchy exists before findPreference is used;
   * Integer.valueOf throws NumberFormatException if the resource entry is not numeric.
   */
  @Override
  public void initPreferences()
  {
    super.initPreferences();
    initialSkipClass = Integer.valueOf(getString(R.string.settings_route_overburden_to_avoid_road_categories_entry_dont_skip_classes));
    // recalculateListener comes from the base class and handles taps on the recalculate
    // preference.
    findPreference(SettingsKeys.Prefs.RECALCULATE_KEY).setOnPreferenceClickListener(recalculateListener);
    initDependencies();
  }
  
  /**
   * Needs the road-limit preference to be present in the inflated hierarchy, since the result of
   * findPreference is used directly.
   */
  public final void setSkipClassesEnabled(boolean enabled)
  {
    findPreference(SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadKey).setEnabled(enabled);
  }
  
  /**
   * Posts only the checked state; unlike the numeric handlers, it does not request recalculation.
   * onCrossBordersChanged and onActionAfterRouteChanged behave the same way.
   */
  public final void onReverseCheckChanged(Preference preference)
  {
    CheckBoxPreference checkBox = (CheckBoxPreference)preference;
    postEvent(new ReverseChangedEvent(checkBox.isChecked()));
  }
  
  public final void onRoadLimitChanged(Preference preference)
  {
    ListPreference listPreference = (ListPreference)preference;
    try
    {
      Integer value = Integer.parseInt(listPreference.getValue());
      postEvent(new RoadLimitChangedEvent(value));
      setRecalculateRequested(true);
    }
    catch (NumberFormatException e) {}
  }
  
  /**
   * valueOf is not wrapped in a try block, so a value that names no constant propagates an
   * exception to the caller.
   */
  public final void onActionAfterRouteChanged(Preference preference)
  {
    ActionAfterRoadCalculateType type = ActionAfterRoadCalculateType.valueOf(((ListPreference)preference).getValue());
    postEvent(new ActionAfterRouteChangedEvent(type));
  }
  
  public final void onAutoDeleteChanged(Preference preference)
  {
    ListPreference listPreference = (ListPreference)preference;
    try
    {
      Integer value = Integer.parseInt(listPreference.getValue());
      postEvent(new AutoDeleteChangedEvent(value));
      setRecalculateRequested(true);
    }
    catch (NumberFormatException e) {}
  }
  
  /**
   * Only the first matching key is dispatched; a key that matches none skips dispatch but still
   * reaches analytics tracking below.
   */
  @Override
  public void onPreferenceValueChanged(Preference preference)
  {
    if (isPreferenceKey(SettingsValues.VehicleSettings.routeAfterCreatingRouteKey, preference)) {
      onActionAfterRouteChanged(preference);
    } else if (isPreferenceKey(SettingsKeys.Prefs.CROSS_BORDERS_KEY, preference)) {
      onCrossBordersChanged(preference);
    } else if (isPreferenceKey(SettingsKeys.Prefs.AUTO_DELETE_KEY, preference)) {
      onAutoDeleteChanged(preference);
    } else if (isPreferenceKey(SettingsKeys.Prefs.TOLL_ROADS_KEY, preference)) {
      onTollRoadsChanged(preference);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadKey, preference)) {
      onRoadLimitChanged(preference);
    } else if (isPreferenceKey(SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey, preference)) {
      onOverburdenSkipChanged(preference);
    } else if (isPreferenceKey(SettingsKeys.Prefs.REVERSE_KEY, preference)) {
      onReverseCheckChanged(preference);
    }
    notifyPreferenceListener(preference);
  }
  
  public final void onCrossBordersChanged(Preference preference)
  {
    CheckBoxPreference checkBox = (CheckBoxPreference)preference;
    postEvent(new CrossBordersChangedEvent(checkBox.isChecked()));
  }
  
  /**
   * The intent extra defaults to true, so recalculation on stop is skipped only when the caller
   * explicitly passes false. The base onStop runs first.
   */
  @Override
  public void onStop()
  {
    super.onStop();
    if ((getIntent().getBooleanExtra("INTENT_KEY_RECALCULATE_ON_STOP", true)) && (isRecalculateRequested())) {
      postEvent(new RecalculateRouteEvent());
    }
  }
  
  /**
   * Compares the key with each resource string in turn and tracks only the first match; an empty
   * or null key returns at once, and keys with no match are not tracked.
   */
  public final void notifyPreferenceListener(Preference preference)
  {
    if (TextUtils.isEmpty(preference.getKey())) {
      return;
    }
    if (preference.getKey().equals(getString(R.string.settings_route_vehicle_data_key))) {
      Analytics.instance.trackVehicleData();
    } else if (preference.getKey().equals(getString(R.string.settings_route_eta_key))) {
      Analytics.instance.trackEta();
    } else if (preference.getKey().equals(getString(R.string.settings_route_traffic_livedrive_key))) {
      Analytics.instance.trackTrafficLiveDrive();
    } else if (preference.getKey().equals(getString(R.string.settings_route_overburden_to_avoid_reverse_key))) {
      Analytics.instance.trackAvoidReverse();
    } else if (preference.getKey().equals(getString(R.string.settings_route_overburden_to_avoid_cross_borders_key))) {
      Analytics.instance.trackAvoidCrossBorders();
    } else if (preference.getKey().equals(getString(R.string.settings_route_overburden_to_avoid_road_key))) {
      Analytics.instance.trackAvoidRoad();
    } else if (preference.getKey().equals(getString(R.string.settings_route_overburden_to_avoid_road_categories_key))) {
      Analytics.instance.trackAvoidRoadCategories();
    } else if (preference.getKey().equals(getString(R.string.settings_route_auto_delete_when_finish_reached_key))) {
      Analytics.instance.trackAutoDeleteWhenFinishReached();
    } else if (preference.getKey().equals(getString(R.string.settings_route_parameters_key))) {
      Analytics.instance.trackRouteParameters();
    } else if (preference.getKey().equals(getString(R.string.settings_route_after_creating_route_key))) {
      Analytics.instance.trackAfterCreatingRoute();
    } else if (preference.getKey().equals(getString(R.string.settings_route_auto_by_route_points_sort_on_insert_key))) {
      Analytics.instance.trackAutoSortOnInsert();
    } else if (preference.getKey().equals(getString(R.string.settings_route_removal_strategy_key))) {
      Analytics.instance.trackRemovalStrategy();
    }
  }
  
  /**
   * One NumberInputConfig with a minimum of 0 and numeric input is shared by the auto-delete,
   * toll-road and road-limit preferences.
   */
  public final void initDependencies()
  {
    NumberInputConfig inputConfig = new NumberInputConfig();
    inputConfig.setMinValue(0);
    inputConfig.setNumeric(true);
    applyInputConfig(SettingsKeys.Prefs.AUTO_DELETE_KEY, inputConfig);
    applyInputConfig(SettingsKeys.Prefs.TOLL_ROADS_KEY, inputConfig);
    // the value 1000000 is shown as "don't pass"
    addSpecialValue(SettingsKeys.Prefs.TOLL_ROADS_KEY, "1000000", getString(R.string.s_road_parameters_dont_pass));
    applyInputConfig(SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadKey, inputConfig);
  }
  
  @Override
  public int getPreferencesResId()
  {
    return R.xml.settings_route;
  }
  
  @Override
  public String getSecondaryText()
  {
    return "Route Settings";
  }
  
  @Override
  public String getPrimaryText()
  {
    return "/settings/route";
  }
  
  @Override
  public BottomBarPreference.TabType getBottomBarTab()
  {
    return BottomBarPreference.TabType.ROUTE;
  }
}
