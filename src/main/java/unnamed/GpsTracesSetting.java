/*
 * Boolean setting for automatic GPS track recording, stored in PreferenceStore2 and exposed as
 * strings through TokenHolder. Every write goes through applySetting, which stores the value
 * first. With Choice.YES it then publishes the value on enabledSubject. With NO it starts or stops
 * trace recording to match, but only while the GPS device is on.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.traces.TracesListActivity;

public class GpsTracesSetting implements TokenHolder {
    /**
     * Replays its latest value to new subscribers but only receives values written with
     * Choice.YES.
     */
    public final BehaviorSubject<Boolean> enabledSubject;

    public GpsTracesSetting() {
        enabledSubject = BehaviorSubject.create();
    }

    public void applySetting(boolean value, Choice confirmed) {
        PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingKey, value);
        // setEnabled, setToken and reset all pass NO, so none of them publishes to enabledSubject.
        if (confirmed == Choice.YES) {
            enabledSubject.onNext(value);
        } else {
            boolean isDeviceOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
            // When the device is off, the preference is stored and recording is left alone.
            if (value && isDeviceOn) {
                TracesListActivity.saveTraceWithDefaultName();
            } else if (!value && isDeviceOn) {
                TracesListActivity.broadcastStopRecording();
            }
        }
    }

    @Override
    public String getSessionId() {
        // The current stored value as "true" or "false".
        return String.valueOf(this.isEnabled());
    }

    @Override
    public String getToken() {
        // Always the default value as text, not the stored one.
        return String.valueOf(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingDefault);
    }

    @Override
    public void setToken(String value) {
        // Boolean.valueOf gives true only for "true" in any case; null or any other text turns
        // recording off.
        setEnabled(Boolean.valueOf(value));
    }

    @Override
    public void reset() {
        this.setEnabled(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingDefault);
    }

    public boolean isEnabled() {
        return PreferenceStore2.getPreferences().getBoolean(SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingKey, SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingDefault);
    }

    public void setEnabled(boolean value) {
        this.applySetting(value, Choice.NO);
    }

    public enum Choice {
        YES,
        NO;
    }
}
