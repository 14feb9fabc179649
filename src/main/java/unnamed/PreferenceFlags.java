/*
 * Exposes four boolean preferences through the single Flags instance, reading the default
 * SharedPreferences on every call. Each getter pairs a map-settings key with its default, so the
 * result reflects the stored value at call time and nothing is cached.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;

public final class PreferenceFlags {
    public static final Flags INSTANCE = new PreferenceFlags.Flags();

    public static final class Flags {

        /**
         * Returns the value under mapShowAutocbKey, or mapShowAutocbDefault when none is stored.
         */
        public final boolean isNightModeEnabled() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
            return prefs.getBoolean(SettingsValues.MapSettings.mapShowAutocbKey,
                    SettingsValues.MapSettings.mapShowAutocbDefault);
        }

        /**
         * Backed by mapShowCompassKey and its default.
         */
        public final boolean isTrafficEnabled() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
            return prefs.getBoolean(SettingsValues.MapSettings.mapShowCompassKey,
                    SettingsValues.MapSettings.mapShowCompassDefault);
        }

        /**
         * Backed by mapShowDirMarksKey and its default.
         */
        public final boolean isSoundEnabled() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
            return prefs.getBoolean(SettingsValues.MapSettings.mapShowDirMarksKey,
                    SettingsValues.MapSettings.mapShowDirMarksDefault);
        }

        /**
         * Backed by mapShowTrafficLightsKey and its default.
         */
        public final boolean isVoiceEnabled() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
            return prefs.getBoolean(SettingsValues.MapSettings.mapShowTrafficLightsKey,
                    SettingsValues.MapSettings.mapShowTrafficLightsDefault);
        }
    }
}
