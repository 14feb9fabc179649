/*
 * Route settings screen for per-road-type fuel consumption values, stored as strings in the
 * default shared preferences. There are eight road-type keys, from city to dirty, and each has a
 * string default and a road type id reported by the application object. getFloatPreference parses
 * a stored value and accepts a decimal comma. initPreferences snapshots all eight values into the
 * float fields, and isRecalculateRequested compares that snapshot with what is stored now, so the
 * snapshot must be taken first. Each click posts a RouteConsumptionEvent with the clicked key's
 * road type id and its current value.
 */
package pl.galnovex.common.settings.route;

import android.preference.PreferenceManager;

import pl.galnovex.common.settings.SettingsValues;
import unnamed.LogUtils2;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.RecalculateRoutePreferenceActivity;

import unnamed.RouteConsumptionEvent;
import unnamed.ActivityBinder;
import unnamed.EventBus2;

public class FuelConsumptionPreferenceActivity extends RecalculateRoutePreferenceActivity {
	static {
		LogUtils2.tagFor(FuelConsumptionPreferenceActivity.class);
	}

	/**
	 * Snapshot of the stored values taken by initPreferences, one field per road-type key; see
	 * initPreferences for the key behind each field, since the assignment there, not the field
	 * name, decides it.
	 */
	public float cityConsumption;
	public float urbanConsumption;
	public float combinedConsumption;
	public float fuelCostPerKm;
	public float highwayConsumption;
	public float fuelPricePerUnit;
	public float extraUrbanConsumption;
	public float fuelTankVolumeDefault;

	/**
	 * Example: a stored "5,5" becomes "5.5" and parses to 5.5f, and a key with nothing stored uses
	 * getDefaultValueString instead. Text that is not a number makes parseFloat throw
	 * NumberFormatException, which nothing here catches.
	 */
	public static float getFloatPreference(String key) {
		String stringValue = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString(key, getDefaultValueString(key));
		// accept a decimal comma as well as a decimal point
		String postfixedStringValue = stringValue.replace(',', '.');
		return Float.parseFloat(postfixedStringValue);
	}

	/**
	 * Matches the key against seven road-type keys. Any other key, including the dirty-road key
	 * itself, falls through to the dirty-road default, so this never returns null for an unknown
	 * key.
	 */
	public static String getDefaultValueString(String key) {
		if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadCityKey)) {
			return SettingsValues.VehicleSettings.fuelConsumptionRoadCityDefault;
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainKey)) {
			return SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainDefault;
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadMainKey)) {
			return SettingsValues.VehicleSettings.fuelConsumptionRoadMainDefault;
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassKey)) {
			return SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassDefault;
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayKey)) {
			return SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayDefault;
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadExpressKey)) {
			return SettingsValues.VehicleSettings.fuelConsumptionRoadExpressDefault;
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalKey)) {
			return SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalDefault;
		}

		return SettingsValues.VehicleSettings.fuelConsumptionRoadDirtyDefault;
	}

	/**
	 * Uses the same key order and fallback as getDefaultValueString but returns the road type id
	 * the application object reports, looked up again on every call.
	 */
	public static int getDefaultIntValue(String key) {
		if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadCityKey)) {
			return GpsStateAwareApplication.getAutoMapa().getCityRoadTypeId();
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainKey)) {
			return GpsStateAwareApplication.getAutoMapa().getCityMainRoadTypeId();
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadMainKey)) {
			return GpsStateAwareApplication.getAutoMapa().getMainRoadTypeId();
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassKey)) {
			return GpsStateAwareApplication.getAutoMapa().getSecondClassRoadTypeId();
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayKey)) {
			return GpsStateAwareApplication.getAutoMapa().getMotorwayRoadTypeId();
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadExpressKey)) {
			return GpsStateAwareApplication.getAutoMapa().getExpressRoadTypeId();
		} else if(key.equals(SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalKey)) {
			return GpsStateAwareApplication.getAutoMapa().getInternationalRoadTypeId();
		}

		return GpsStateAwareApplication.getAutoMapa().getDirtyRoadTypeId();
	}

	@Override
	public void initPreferences() {
		// The fields stay 0 until this runs, so isRecalculateRequested only gives a meaningful
		// answer after it.
		cityConsumption = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadCityKey);
		urbanConsumption = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainKey);
		combinedConsumption = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadMainKey);
		fuelCostPerKm = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassKey);
		highwayConsumption = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayKey);
		fuelPricePerUnit = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadExpressKey);
		extraUrbanConsumption = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalKey);
		fuelTankVolumeDefault = getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadDirtyKey);
	}

	@Override
	public void onPreferenceClicked(Preference preference) {
		// The clicked key is expected to be one of the eight road-type keys; any other key is sent
		// with the dirty-road type id.
		String key = preference.getKey();
		// Holds the clicked key's current stored value; its default is used only when nothing is
		// stored.
		float defaultValue = getFloatPreference(key);
		int intDefault = getDefaultIntValue(key);

		// The event takes the road type id first and the consumption value second.
		RouteConsumptionEvent routeCommand = new RouteConsumptionEvent(intDefault, defaultValue);

		EventBus2.getInstance().post(routeCommand);
	}

	@Override
	public boolean isRecalculateRequested() {
		// Compares each key exactly as a float and returns true at the first difference. Example:
		// with a snapshot of 5.5f, changing the stored text from "5,5" to "5.50" parses to 5.5f
		// again and requests nothing, while "5.6" returns true.
		if(cityConsumption != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadCityKey)) {
			return true;
		} else if(urbanConsumption != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainKey)) {
			return true;
		} else if(combinedConsumption != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadMainKey)) {
			return true;
		} else if(fuelCostPerKm != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassKey)) {
			return true;
		} else if(highwayConsumption != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayKey)) {
			return true;
		} else if(fuelPricePerUnit != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadExpressKey)) {
			return true;
		} else if(extraUrbanConsumption != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalKey)) {
			return true;
		} else if(fuelTankVolumeDefault != getFloatPreference(SettingsValues.VehicleSettings.fuelConsumptionRoadDirtyKey)) {
			return true;
		}
		return false;
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.ROUTE;
	}

	@Override
	public String getSecondaryText() {
		return "Fuel Consumption Preference";
	}

	@Override
	public int getPreferencesResId() {
		return R.xml.settings_route_vehicle_data_fuel_consumption;
	}

	@Override
	public String getPrimaryText() {
		return null;
	}
}
