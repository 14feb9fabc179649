/*
 * Settings screen for which elements the map shows, plus static readers for the POI, speed camera,
 * traffic and chainage layer flags, all read from the app's default shared preferences.
 * onPreferenceClicked matches each click by preference key and picks one reaction. The reaction is
 * a checkbox toggle event carrying the checked state, a re-render task, a rebuilt map
 * configuration, a call to the elements controller, or a navigation mode change. Events are posted
 * on the shared EventBus2 instance, and the screen keeps no map state of its own apart from the
 * controller field.
 */
package pl.galnovex.common.settings.map;

import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import java.util.Set;
import java.util.TreeSet;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import dagger.android.AndroidInjection;
import unnamed.MapElementsController;
import unnamed.ChainageToggleEvent;
import unnamed.SpeedLimitToggleEvent;
import unnamed.BrandConfig;
import pl.galnovex.common.map.task.settings.ReRenderMapTask;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;
import unnamed.ApplyMapConfigurationTask;
import pl.galnovex.common.jni.DrawAddressMode;
import unnamed.TrafficToggleEvent;
import unnamed.EventBus2;

public class MapShowElementsPreferenceActivity extends CustomPreferenceActivity {

	/**
	 * Nothing in this class assigns it, and applyMapElements dereferences it, so it has to be set
	 * before a traffic layer click arrives.
	 */
	public MapElementsController elementsController;

	/**
	 * Reads the stored flag on every call and falls back to the default constant when the key has
	 * never been written; the three readers below follow the same pattern with their own key and
	 * default.
	 */
	public static boolean isPoiLayerEnabled() {
		return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsValues.MapSettings.mapShowPoiKey, SettingsValues.MapSettings.mapShowPoiDefault);
	}

	public static boolean isSpeedCameraLayerEnabled() {
		return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsKeys.SettingsKeyGroup.speedCameraLayerKey, SettingsKeys.SettingsKeyGroup.speedCameraLayerDefault);
	}

	public static boolean isTrafficLayerEnabled() {
		return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsKeys.SettingsKeyGroup.trafficLayerKey, SettingsKeys.SettingsKeyGroup.trafficLayerDefault);
	}

	public static boolean isChainageLayerEnabled() {
		return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsKeys.SettingsKeyGroup.chainageLayerKey, SettingsKeys.SettingsKeyGroup.chainageLayerDefault);
	}

	@Override
	public Set<String> getIgnoredTitles() {
		// Returns a label set only for the Goovi or WizzRoad brand.
		// Otherwise it returns null, so callers must handle null as well as a one-item set.
		if (BrandConfig.isGooviBrand() || BrandConfig.isWizzRoadBrand()) {
			Set<String> chainageLabels = new TreeSet<String>();
			chainageLabels.add(getString(R.string.settings_map_show_chainage));
			return chainageLabels;
		}
		return null;
	}

	/**
	 * Posts a task with no arguments. This answers the chainage layer key, not the piquetage marks
	 * checkbox, which posts a ChainageToggleEvent instead.
	 */
	public final void postMapLayerToggle() {
		ReRenderMapTask mapEvent = new ReRenderMapTask();
		EventBus2.getInstance().post(mapEvent);
	}

	/**
	 * Builds a fresh map configuration at click time, so the posted task carries the settings as
	 * they stand when the POI checkbox is clicked.
	 */
	public final void postMapRefresh() {
		ApplyMapConfigurationTask mapEvent = new ApplyMapConfigurationTask(new MapConfigurationBuilder().buildMapConfiguration());
		EventBus2.getInstance().post(mapEvent);
	}

	public final void applyMapElements() {
		elementsController.apply();
	}

	/**
	 * The preference must be a CheckBoxPreference or the cast throws ClassCastException, and the
	 * event carries isChecked as read at this moment; postChainageToggle and postSpeedLimitToggle
	 * below work the same way.
	 */
	public final void postTrafficToggle(Preference preference) {
		CheckBoxPreference pref = (CheckBoxPreference) preference;
		TrafficToggleEvent trafficEvent = new TrafficToggleEvent(pref.isChecked());
		EventBus2.getInstance().post(trafficEvent);
	}

	@Override
	public void onPreferenceClicked(Preference preference) {
		// Keys are tested in this order and only the first match runs, while a click on any other
		// key does nothing. The traffic lights key posts a TrafficToggleEvent, whereas the traffic
		// layer key only reapplies the elements controller.
		if (isPreferenceKey(SettingsValues.MapSettings.mapShowPiquetageMarksDrawKey, preference)) {
			postChainageToggle(preference);
		} else if (isPreferenceKey(SettingsKeys.SettingsKeyGroup.speedLimitToggleKey, preference)) {
			postSpeedLimitToggle(preference);
		} else if (isPreferenceKey(SettingsValues.MapSettings.mapShowTrafficLightsKey, preference)) {
			postTrafficToggle(preference);
		} else if (isPreferenceKey(SettingsKeys.SettingsKeyGroup.chainageLayerKey, preference)) {
			postMapLayerToggle();
		} else if (isPreferenceKey(SettingsValues.MapSettings.mapShowPoiKey, preference)) {
			postMapRefresh();
		} else if (isPreferenceKey(SettingsKeys.SettingsKeyGroup.trafficLayerKey, preference)) {
			applyMapElements();
		} else if (isPreferenceKey(SettingsKeys.SettingsKeyGroup.navigationModeKey, preference)) {
			onNavigationModeChanged(preference);
		}
	}

	/**
	 * The list value must be the exact name of a DrawAddressMode constant. Any other value makes
	 * valueOf throw, and nothing here catches it.
	 */
	public final void onNavigationModeChanged(Preference preference) {
		// The value is read from the ListPreference at click time and passed straight on to the
		// helper held by the application object, not by this screen.
		String modeString = ((ListPreference) preference).getValue();
		DrawAddressMode mode = DrawAddressMode.valueOf(modeString);
		AppBase.getAppBase().getNavigationPointAddressCoordinatesHelper().setNavigationMode(mode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must stay before super.onCreate: the screen is injected before it is built.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.MAP;
	}

	@Override
	public String getSecondaryText() {
		return "Map Show Elements Preference";
	}

	public final void postChainageToggle(Preference preference){
		CheckBoxPreference pref = (CheckBoxPreference) preference;
		ChainageToggleEvent chainageToggleEvent = new ChainageToggleEvent(pref.isChecked());
		EventBus2.getInstance().post(chainageToggleEvent);
	}

	public final void postSpeedLimitToggle(Preference preference){
		CheckBoxPreference pref = (CheckBoxPreference) preference;
		SpeedLimitToggleEvent speedLimitEvent = new SpeedLimitToggleEvent(pref.isChecked());
		EventBus2.getInstance().post(speedLimitEvent);
	}

	/**
	 * The keys in this resource must match the ones tested in onPreferenceClicked for clicks to
	 * have any effect.
	 */
	@Override
	public int getPreferencesResId() {
		return R.xml.settings_map_show_elements;
	}

	/**
	 * This screen has no primary text, so the base class gets null here, while getSecondaryText
	 * supplies a fixed label.
	 */
	@Override
	public String getPrimaryText() {
		return null;
	}
}
