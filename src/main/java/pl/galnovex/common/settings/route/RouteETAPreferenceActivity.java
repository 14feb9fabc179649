/*
 * Route ETA settings screen with two numeric fields, for average stop duration and stop frequency,
 * plus checkboxes and lists for ETA, a route option, a route limit and a route mode. onCreate
 * limits both numeric fields to three digits and shows their values with a minutes suffix. Each
 * click is matched by key and turns the preference's value into an event on the shared EventBus2
 * instance. Numeric text is normalized back into the preference before its event is sent, and list
 * values that are not integers send nothing.
 */
package pl.galnovex.common.settings.route;
import pl.galnovex.common.settings.SettingsKeys;

import pl.galnovex.common.util.PrefKeys;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.RouteLimitEvent;
import unnamed.RouteEtaToggleEvent;
import unnamed.AvgStopDurationEvent;
import unnamed.RouteOptionToggleEvent;
import unnamed.RouteModeEvent;
import unnamed.StopFrequencyEvent;
import unnamed.EventBus2;

public class RouteETAPreferenceActivity extends CustomPreferenceActivity {

	public RouteETAPreferenceActivity() {
		PrefKeys.objectTag(this);
	}


	public final void postStopFrequency(Preference preference) {
		// The fallback value comes from a string resource, not from the preference XML;
		// readIntPreference decides when it is used.
		int stopFrequency = readIntPreference(preference, R.string.settings_route_eta_stop_freq_default_value);
		StopFrequencyEvent routeEvent = new StopFrequencyEvent(stopFrequency);
		EventBus2.getInstance().post(routeEvent);
	}

	/**
	 * Sets a number-only input type and a length filter that replaces any filters already on the
	 * field, so with maxLength 3 typing yields at most 999.
	 */
	public final void limitInputLength(EditTextPreference preference, int maxLength) {
		EditText editText = preference.getEditText();

		editText.setInputType(InputType.TYPE_CLASS_NUMBER);

		InputFilter filter = new InputFilter.LengthFilter(maxLength);
		editText.setFilters(new InputFilter[] { filter } );
	}

	public final void postAvgStopDuration(Preference preference) {
		int avgStopDuration = readIntPreference(preference, R.string.settings_route_eta_avg_stop_duration_default_value);
		AvgStopDurationEvent routeEvent = new AvgStopDurationEvent(avgStopDuration);
		EventBus2.getInstance().post(routeEvent);
	}

	/**
	 * The resource string must parse as an integer, or Integer.valueOf throws before the stored
	 * text is looked at. Example, if the resource holds "5": text "12" returns 12; "007" returns 7
	 * and is rewritten as "7"; "abc" or no text returns 5 and rewrites the field to "5".
	 */
	public final int readIntPreference(Preference preference, int defaultIntResourceId) {
		EditTextPreference editPref = (EditTextPreference) preference;

		String strValue = editPref.getText();

		int lastAcceptedAvgStopDuration = Integer.valueOf(getString(defaultIntResourceId));

		if (!TextUtils.isEmpty(strValue)) {
			try {
				lastAcceptedAvgStopDuration = Integer.valueOf(strValue);
			} catch (NumberFormatException e) {
				// silent correction: keep default value
			}
		}
		// The parsed or default value is written back, so the field never keeps text that failed
		// to parse; the write is bracketed by the base class's beginUpdate and endUpdate.
		beginUpdate();
		editPref.setText(String.valueOf(lastAcceptedAvgStopDuration));
		endUpdate();

		return lastAcceptedAvgStopDuration;
	}

	/**
	 * The list value must be a decimal integer. Any other value, including null, makes parseInt
	 * throw NumberFormatException inside the try, and then no event is posted; postRouteModeChange
	 * below follows the same rule.
	 */
	public final void postRouteLimit(Preference preference) {
		ListPreference modePref = (ListPreference) preference;
		String mode = modePref.getValue();
		try {
			Integer modeEnum = Integer.parseInt(mode);
			RouteLimitEvent routeEvent = new RouteLimitEvent(modeEnum);
			EventBus2.getInstance().post(routeEvent);
		} catch(NumberFormatException nfe) {
			//nothing to do
		}
	}

	public final void postRouteModeChange(Preference preference) {
		ListPreference modePref = (ListPreference) preference;
		String mode = modePref.getValue();
		try {
			Integer modeEnum = Integer.parseInt(mode);
			RouteModeEvent routeEvent = new RouteModeEvent(modeEnum);
			EventBus2.getInstance().post(routeEvent);
		} catch(NumberFormatException nfe) {
			//nothing to do
		}
	}

	@Override
	public void onPreferenceClicked(Preference preference) {
		// For the two numeric fields the event is posted first because posting normalizes the
		// stored text, and the summary is then built from that normalized text. Only the first
		// matching key runs, and other keys do nothing.
		if (isPreferenceKey(SettingsKeys.RouteKeyGroup.avgStopDurationKey, preference)) {
			postAvgStopDuration(preference);
			updateSummaryWithUnit((EditTextPreference) preference);
		} else if (isPreferenceKey(SettingsKeys.RouteKeyGroup.stopFrequencyKey, preference)) {
			postStopFrequency(preference);
			updateSummaryWithUnit((EditTextPreference) preference);
		} else if (isPreferenceKey(SettingsKeys.RouteKeyGroup.etaToggleKey, preference)) {
			postEtaToggle(preference);
		} else if (isPreferenceKey(SettingsKeys.RouteKeyGroup.routeOptionKey, preference)) {
			postRouteOptionToggle(preference);
		} else if(isPreferenceKey(SettingsKeys.RouteKeyGroup.routeLimitKey, preference)) {
			postRouteLimit(preference);
		} else if(isPreferenceKey(SettingsKeys.RouteKeyGroup.routeModeKey, preference)) {
			postRouteModeChange(preference);
		}
	}

	public final void postRouteOptionToggle(Preference preference) {
		CheckBoxPreference pref = (CheckBoxPreference) preference;
		RouteOptionToggleEvent routeOptionEvent = new RouteOptionToggleEvent(pref.isChecked());
		EventBus2.getInstance().post(routeOptionEvent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both lookups run after super.onCreate and assume the two keys are present on this
		// screen.
		EditTextPreference avgStopPref = (EditTextPreference) findPreference(SettingsKeys.RouteKeyGroup.avgStopDurationKey);
		limitInputLength(avgStopPref, 3);
		updateSummaryWithUnit(avgStopPref);

		EditTextPreference stopFreqPref = (EditTextPreference) findPreference(SettingsKeys.RouteKeyGroup.stopFrequencyKey);
		limitInputLength(stopFreqPref, 3);
		updateSummaryWithUnit(stopFreqPref);
	}

	public final void updateSummaryWithUnit(EditTextPreference preference) {
		// Example: text "15" gives "15", a space, then the short minutes string.
		String summary = preference.getText() + " " + getString(R.string.s_minutes_short);
		setPreferenceSummary(preference, summary);
	}

	public final void postEtaToggle(Preference preference) {
		CheckBoxPreference etaPref = (CheckBoxPreference) preference;
		RouteEtaToggleEvent etaEvent = new RouteEtaToggleEvent(etaPref.isChecked());
		EventBus2.getInstance().post(etaEvent);
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.ROUTE;
	}

	@Override
	public String getSecondaryText() {
		return "Route Estimated Time Preference";
	}

	@Override
	public int getPreferencesResId() {
		return R.xml.settings_eta;
	}

	@Override
	public String getPrimaryText() {
		return null;
	}
}
