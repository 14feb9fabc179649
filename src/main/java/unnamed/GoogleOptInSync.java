/*
 * Reads the Google ad-targeting opt-in flag from a preference store and logs its value when a
 * logger is present.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsValues;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the Google ad-targeting opt-in setting and logs it.
 */
public final class GoogleOptInSync {

    public static final Companion Companion = new Companion(null);

    /**
     * Supplies the preferences that syncOptInOut reads on every call.
     */
    public final PreferenceStore4 prefsWrapper;

    public static final Logger4 logger = null;

    public GoogleOptInSync(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        // A null store is rejected here, so syncOptInOut can dereference it without a check.
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        prefsWrapper = sharedPrefSynchronizedWrapper;
    }

    public final void syncOptInOut() {
        // Falls back to the settings default when the key has never been stored.
        boolean googleEnabled = prefsWrapper.getPreferences()
                .getBoolean(SettingsValues.AnalyticsSettings.googleAdtargetingKey, SettingsValues.AnalyticsSettings.googleAdtargetingDefault);
        Logger4 logger = GoogleOptInSync.logger;
        if (logger != null) {
            logger.info("OptInOut: google = " + googleEnabled);
        }
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
