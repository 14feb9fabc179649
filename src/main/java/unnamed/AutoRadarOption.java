/*
 * Stores the auto-radar switch in default preferences under "amOptionAutoRadar", defaulting to
 * true, and pushes it to the map engine. Every setter writes the preference first and then calls
 * applyState. refresh reapplies the stored value, while loadState only copies it into enabled and
 * posts nothing.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

public class AutoRadarOption implements TokenHolder {
    public static final String TAG = LogUtils2.tagFor(AutoRadarOption.class);

    public PreferenceStore4 preferences;
    public volatile boolean enabled;

    public AutoRadarOption(PreferenceStore4 preferences) {
        this.preferences = preferences;
    }

    public boolean isAutoRadarEnabled() {
        return preferences.getDefaultPreferences().getBoolean("amOptionAutoRadar", true);
    }

    @Override
    public void reset() {
        setAutoRadarEnabled(true);
    }

    /**
     * When the native library is usable, both branches that post an event clear enabled, and it
     * stays true only when the flag is on but the map is not loaded or is reloading. When the
     * library is not usable, enabled simply mirrors the flag.
     */
    public final void applyState(boolean fromSettings) {
        if (!GpsStateAwareApplication.isNativeLibUsable()) {
            enabled = fromSettings;
        } else {
            AutoMapaWrapper amapWrapper = GpsStateAwareApplication.getAutoMapa();
            boolean ready = amapWrapper != null && amapWrapper.isMapLoaded() && !AmRoute.isMapReloadInProgress();
            if (!fromSettings) {
                enabled = false;
                EventBus2.getDefault()
                        .post(new AutoMapaToggleTask4(false));
            } else if (ready) {
                enabled = false;
                EventBus2.getDefault().post(new AutoMapaToggleTask4(true));
            } else {
                enabled = true;
            }
        }
    }

    public void loadState() {
        enabled = isAutoRadarEnabled();
    }

    @Override
    public String getSessionId() {
        return String.valueOf(isAutoRadarEnabled());
    }

    @Override
    public String getToken() {
        return String.valueOf(true);
    }

    @Override
    public void setToken(String source) {
        // Boolean.valueOf returns true only for "true" in any letter case, so null or any other
        // text turns the option off.
        setAutoRadarEnabled(Boolean.valueOf(source));
    }

    public void refresh() {
        applyState(isAutoRadarEnabled());
    }

    public void setAutoRadarEnabled(boolean enabledFlag) {
        preferences.putValue("amOptionAutoRadar", enabledFlag);
        applyState(enabledFlag);
    }

}
