/*
 * Exposes the automatic GPS-track recording setting as an option stored in PreferenceStore2 under
 * the vehicle-settings key. Reads come straight from preferences with the shared default. Writes
 * always persist first, then either publish the value on the changes observable when the option
 * was saved externally, or else start or stop tracing, but only while the GPS device is on. The
 * string methods convert with String.valueOf and Boolean.valueOf.
 */
package pl.galnovex.common.options.model.usecase;
import pl.galnovex.common.settings.SettingsValues;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.traces.TracesListActivity;

import unnamed.ObservableValue;
import unnamed.OptionUseCase;
import unnamed.PreferenceStore2;

public class TraceOptionUseCase
	implements OptionUseCase {
	/**
	 * Only receives values from writes marked OptionSavedExternally.YES. Plain setEnabled calls do
	 * not publish here.
	 */
	public final ObservableValue<Boolean> changes = ObservableValue.create();
	
	public boolean isEnabled() {
		return PreferenceStore2.getPreferences().getBoolean(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingKey, SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingDefault);
	}
	
	@Override
	public String getDefaultValueString() {
		return String.valueOf(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingDefault);
	}
	
	@Override
	public void resetToDefault() {
		setEnabled(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingDefault);	
	}
	
	public ObservableValue<Boolean> getChanges() {
		return changes;
	}
	
	@Override
	public String getValueString() {
		return String.valueOf(isEnabled());
	}
		
	/**
	 * Treats the change as local, so tracing may start or stop at once.
	 */
	public void setEnabled(boolean enabled) {
		setEnabledAndPersist(enabled, OptionSavedExternally.NO);
	}
	
	/**
	 * Sets caller preference for a trace option and saves it to persistent data
	 * 
	 * @param enabled the new logging value to set to the option
	 */
	public void setEnabledAndPersist(boolean enabled, final OptionSavedExternally optionSavedExternally) {
		// The value is stored before any side effect, so it is saved even when tracing is not
		// changed.
		PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingKey, enabled);
		if (optionSavedExternally == TraceOptionUseCase.OptionSavedExternally.YES) {
			changes.setValue(enabled);
		} else {
			// With GPS off, only the preference changes. Tracing is neither started nor stopped.
			boolean gpsOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
			if (enabled && gpsOn) {
				TracesListActivity.startTracing();
			} else {
				if (!enabled && gpsOn) {
					TracesListActivity.stopTracing();
				}
			}
		}
		
	}
	
	@Override
	public void setValueFromString(String value) {
		// Any text other than a case-insensitive "true", including null, turns the option off.
		setEnabled(Boolean.valueOf(value));
	}
	
	public enum OptionSavedExternally {
		YES,
		NO
	}	
}
