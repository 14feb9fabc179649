/*
 * Reads the AutoMapa analytics opt-in flag from a preference store and turns it into one of two
 * EventBroadcaster calls, logging the value when a logger is present.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsValues.AnalyticsSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptInOutSettings {
    public static final Companion DEFAULT_INSTANCE = new Companion(null);
    public static final Logger4 LOG = null;
    public final PreferenceStore4 sharedPrefs;


	public OptInOutSettings(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        // Throws through Kotlin's intrinsic check if the store is null, before any field is set.
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");

        this.sharedPrefs = sharedPrefSynchronizedWrapper;
    }

    public final void syncAutoMapaOptIn() {
        // Falls back to AnalyticsSettings.analyticsAutomapaDefault when no value has been stored
        // for the key.
        boolean enabled = this.sharedPrefs.getPreferences().getBoolean(AnalyticsSettings.analyticsAutomapaKey, AnalyticsSettings.analyticsAutomapaDefault);
        // The static logger is copied to a local and null-checked, so logging is skipped whenever
        // no logger is set.
        Logger4 log = LOG;
        if (log != null) {
            String message = "OptInOut: AutoMapa = " + enabled;
            log.info(message);
        }

        // Exactly one broadcast runs per call: broadcastSetup when opted in, broadcastRetry
        // otherwise.
        if (enabled) {
            EventBroadcaster.broadcastSetup();
        } else {
            EventBroadcaster.broadcastRetry();
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
