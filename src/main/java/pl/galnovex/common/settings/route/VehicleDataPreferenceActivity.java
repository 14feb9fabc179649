/*
 * Route settings screen for vehicle data. It shows or hides the vehicle details entry and the
 * vehicle data entry based on checkbox state, posts a route command on the event bus when a
 * matching preference is clicked, and reports whether the route must be recalculated.
 * initPreferences looks up the preferences, sets the first visibility and takes a snapshot of four
 * stored settings; isRecalculateRequested later compares the stored settings with that snapshot.
 * If the include-in-routes checkbox is clicked while any of the five truck parameters is empty,
 * the truck parameters screen opens instead, and onResume unchecks the box if parameters are still
 * missing.
 */
package pl.galnovex.common.settings.route;

import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsKeys;

import pl.galnovex.common.settings.SettingsValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.RecalculateRoutePreferenceActivity;

import unnamed.HighwaysCommand;
import unnamed.PreferenceCommand;
import unnamed.RecalcOnChangeCommand;
import unnamed.TollsCommand;
import unnamed.VehicleDataCommand;
import unnamed.EventBus2;

/**
 * Ustawienia -> Trasa -> Dane Pojazdów
 */

public class VehicleDataPreferenceActivity extends RecalculateRoutePreferenceActivity
{
	@Override
	public int getPreferencesResId()
	{
		return R.xml.settings_vehicle_data;
	}

	/**
	 * Request code passed to startActivityForResult when onPreferenceClicked opens the truck
	 * parameters screen.
	 */
	private final static int TRUCK_ACTIVITY_CODE = 1;

	public PreferenceCategory detailsCategory;
	public PreferenceCategory vehicleCategory;

	public Preference vehicleDataPref;
	public Preference vehicleDetailsPref;

	public CheckBoxPreference vehicleDataCheckBox;

	/**
	 * Values read from SharedPreferences in initPreferences; isRecalculateRequested compares the
	 * current stored values against them.
	 */
	public boolean transientEnabledAtStart;
	public boolean vehicleDataCompleteAtStart;
	public boolean tollsEnabledAtStart;
	public boolean highwaysEnabledAtStart;

	@Override
	public void initPreferences()
	{
		detailsCategory = (PreferenceCategory) findPreference(SettingsKeys.Vehicle.detailsCategoryKey);
		vehicleDetailsPref = findPreference(SettingsKeys.Vehicle.vehicleDetailsPrefKey);

		vehicleCategory = (PreferenceCategory) findPreference(SettingsKeys.Vehicle.vehicleCategoryKey);
		vehicleDataPref = findPreference(SettingsKeys.Vehicle.vehicleDataPrefKey);
		vehicleDataCheckBox = (CheckBoxPreference) findPreference(SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey);

		//widocznosc poczatkowa szczegolow
		updateDetailsVisibility();

		// The snapshot comes from stored preferences, not from the on-screen widgets, so it
		// matches what the static getters return later.
		transientEnabledAtStart = isRecalcOnChangeEnabled();
		vehicleDataCompleteAtStart = isVehicleDataComplete();
		tollsEnabledAtStart = isTollsEnabled();
		highwaysEnabledAtStart = isHighwaysEnabled();

		// Both the vehicle data entry and the details category get the inherited
		// recalculateListener.
		vehicleDataPref.setOnPreferenceClickListener(recalculateListener);
		detailsCategory.setOnPreferenceClickListener(recalculateListener);
	}

	@Override
	public void onPreferenceClicked(Preference preference)
	{
		PreferenceCommand command = null;

		if (isPreferenceKey(SettingsKeys.Vehicle.recalcOnChangeKey, preference))
		{
			updateDetailsVisibility();
			command = new RecalcOnChangeCommand();

		}
		else if (isPreferenceKey(SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey, preference))
		{
			// With incomplete parameters, the truck parameters screen opens with its
			// recalculate-on-stop extra set to false, and the method returns without posting a
			// command; onResume corrects the checkbox when this screen comes back.
			if (areAllVehicleParamsSet() == false)
			{
				Intent intent = new Intent(VehicleDataPreferenceActivity.this, TruckParametersPreferenceActivity.class);
				intent.putExtra("INTENT_KEY_RECALCULATE_ON_STOP", false);
				startActivityForResult(intent, TRUCK_ACTIVITY_CODE);

				return;
			}
			command = new VehicleDataCommand();
			updateVehiclePrefVisibility();
		}
		else if (isPreferenceKey(SettingsKeys.Vehicle.tollsKey, preference))
		{
			command = new TollsCommand();
		}
		else if (isPreferenceKey(SettingsKeys.Vehicle.highwaysKey, preference))
		{
			command = new HighwaysCommand();
		}
		// Still null when the key matched none of the four branches, so nothing is posted.
		if (command == null)
		{
			return;
		}
		EventBus2.getInstance().post(command);
	}

	@Override
	public void onResume()
	{
		// Unchecking runs before updateVehiclePrefVisibility so the visibility check sees the
		// corrected box, for example after returning from the truck screen with a parameter still
		// empty.
		if (areAllVehicleParamsSet() == false)
		{
			vehicleDataCheckBox.setChecked(false);
		}
		updateVehiclePrefVisibility();
		super.onResume();
	}

	public final void updateDetailsVisibility()
	{
		// Reads the on-screen checkbox state rather than SharedPreferences; the cast needs the
		// recalc-on-change preference to be a CheckBoxPreference.
		final boolean visible = ((CheckBoxPreference) findPreference(SettingsKeys.Vehicle.recalcOnChangeKey)).isChecked();
		if (visible)
		{
			showDetailsPref();
		}
		else
		{
			hideDetailsPref();
		}
	}

	public final void updateVehiclePrefVisibility()
	{
		// The vehicle data entry is shown only when the box is checked and all five parameters are
		// non-empty.
		final boolean visible = ((CheckBoxPreference) findPreference(SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey)).isChecked() && areAllVehicleParamsSet();
		if (visible)
		{
			showVehiclePref();
		}
		else
		{
			hideVehiclePref();
		}
	}

	public final void showDetailsPref()
	{
		detailsCategory.addPreference(vehicleDetailsPref);
		processPreference(vehicleDetailsPref);
	}

	public final void hideDetailsPref()
	{
		detailsCategory.removePreference(vehicleDetailsPref);
		processPreference(vehicleDetailsPref);
	}

	public final void showVehiclePref()
	{
		vehicleCategory.addPreference(vehicleDataPref);
		processPreference(vehicleDataPref);
	}

	public final void hideVehiclePref()
	{
		vehicleCategory.removePreference(vehicleDataPref);
		processPreference(vehicleDataPref);
	}

	public static boolean isVehicleDataEnabled()
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
		// A missing key counts as disabled.
		return preferences.getBoolean(SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey, false);
	}

	//helper do sprawdzania czy wlaczone dane pojazdu
	//i ustawione wszystkie parametry
	public static boolean isVehicleDataComplete()
	{
		return isVehicleDataEnabled() && areAllVehicleParamsSet();
	}

	public static boolean areAllVehicleParamsSet()
	{
		// Checks weight, height, length, width and axle load in turn and returns false at the
		// first key whose stored string is missing or empty. The default label shares case 4, so
		// key is always assigned. The contents are not parsed, so any non-empty text counts as
		// set.
		for (int i = 0; i < 5; i++)
		{
			String key;
			switch (i)
			{
				case 0:
					key = SettingsValues.VehicleSettings.truckTotalWeightKey;
					break;
				case 1:
					key = SettingsValues.VehicleSettings.truckHeightKey;
					break;
				case 2:
					key = SettingsValues.VehicleSettings.truckLengthKey;
					break;
				case 3:
					key = SettingsValues.VehicleSettings.truckWidthKey;
					break;
				default:
				case 4:
					key = SettingsValues.VehicleSettings.truckAxleLoadKey;
					break;
			}
			final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());

			final String value = preferences.getString(key, "");

			if (TextUtils.isEmpty(value))
			{
				return false;
			}
		}
		return true;
	}

	public static boolean isTollsEnabled()
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
		// The default is a string constant turned into a boolean by Boolean.valueOf, which gives
		// true only for "true" in any letter case.
		return preferences.getBoolean(SettingsKeys.Vehicle.tollsKey, Boolean.valueOf(SettingsKeys.Vehicle.tollsDefaultKey));
	}

	public static boolean isHighwaysEnabled()
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
		return preferences.getBoolean(SettingsKeys.Vehicle.highwaysKey, Boolean.valueOf(SettingsKeys.Vehicle.highwaysDefaultKey));
	}

	public static boolean isRecalcOnChangeEnabled()
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
		return preferences.getBoolean(SettingsKeys.Vehicle.recalcOnChangeKey, false);
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab()
	{
		return BottomBarPreference.TabType.ROUTE;
	}

	@Override
	public String getSecondaryText()
	{
		return "Vehicle Data Preference";
	}

	@Override
	public boolean isRecalculateRequested()
	{
		if (super.isRecalculateRequested())
		{
			return true;
		}
		// Each check compares a current stored value with its snapshot. Vehicle data is compared
		// as the combined complete flag, so checking the box while a parameter is still empty
		// leaves it false, as at start, and does not by itself request a recalculation.
		if (isRecalcOnChangeEnabled() != transientEnabledAtStart)
		{
			return true;
		}
		if (isVehicleDataComplete() != vehicleDataCompleteAtStart)
		{
			return true;
		}
		if (isTollsEnabled() != tollsEnabledAtStart)
		{
			return true;
		}
		if (isHighwaysEnabled() != highwaysEnabledAtStart)
		{
			return true;
		}
		return false;
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}
}
