/*
 * Reads the Facebook ad-targeting opt-in from preferences and applies it to the Facebook SDK. One
 * value switches both automatic app event logging and advertiser ID collection.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsValues.AnalyticsSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FacebookOptInUpdater  {
    public static final Companion Companion = new Companion(null);
    public final PreferenceStore4 sharedPrefs;

    public FacebookOptInUpdater(PreferenceStore4 sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefSynchronizedWrapper");
        this.sharedPrefs = sharedPrefs;
    }

    public final void syncFacebookOptIn() {
        boolean facebook =
                sharedPrefs.getPreferences().getBoolean(AnalyticsSettings.facebookAdtargetingKey, AnalyticsSettings.facebookAdtargetingDefault);
        Logger4 logger = FacebookOptInUpdater.logger;
        if (logger != null) {
            logger.info("OptInOut: facebook = " + facebook);
        }
        // Both SDK switches follow the same preference value, so neither can be on while the other
        // is off.
        com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(facebook);
        com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(facebook);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final Logger4 logger = null;
}
