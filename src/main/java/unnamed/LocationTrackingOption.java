/*
 * Keeps a track-location flag in the default preferences under "amOptionTrackLocation", defaulting
 * to false. It mirrors the flag in a BehaviorSubject seeded at construction, so subscribers get
 * the current value at once and then every later set.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public class LocationTrackingOption {

    public final PreferenceStore4 preferences;

    public final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.create();

    public LocationTrackingOption(PreferenceStore4 preferences) {
        this.preferences = preferences;
        enabledSubject.onNext(isTrackLocationEnabled());
    }

    public boolean isTrackLocationEnabled() {
        return preferences.getDefaultPreferences().getBoolean("amOptionTrackLocation", false);
    }

    public void setTrackLocationEnabled(boolean enabled) {
        // apply() saves in the background, but the subject is updated right away.
        preferences.getDefaultPreferences().edit().putBoolean("amOptionTrackLocation", enabled).apply();
        enabledSubject.onNext(enabled);
    }
}
