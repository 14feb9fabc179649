/*
 * Turns Google Analytics dry-run mode on or off from a stored boolean preference. setOptInOut
 * reads the flag through the preference store, logs it when a logger is present, and passes it
 * straight to the process-wide GoogleAnalytics instance. That instance does not send hits while
 * dry-run mode is on.
 */
package unnamed;

import com.google.android.gms.analytics.GoogleAnalytics;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Class used to set opt in/out for sharing data to google analytics
 */
public final class AnalyticsOptInController {

    public static final Logger4 logger = null;
    public static final Companion companion = new Companion(null);

    public final PreferenceStore4 preferenceStore;
    public final AppBase appBase;

    /**
     * Both arguments are checked first, so a null one throws before any field is set.
     */
    public AnalyticsOptInController(final PreferenceStore4 sharedPrefSynchronizedWrapper, final AppBase appBase) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNullParameter(appBase, "appBase");
        this.preferenceStore = sharedPrefSynchronizedWrapper;
        this.appBase = appBase;
    }

    public final void setOptInOut() {
        // The flag is read with its settings default on every call, so calling setOptInOut again
        // after the preference changes applies the new value.
        final boolean boolean1 = preferenceStore.getPreferences().getBoolean(
                SettingsValues.AnalyticsSettings.externalAnalyticsKey,
                SettingsValues.AnalyticsSettings.externalAnalyticsDefault
        );
        final Logger4 logger = AnalyticsOptInController.logger;
        if (logger != null) {
            logger.info("OptInOut: external = " + boolean1);
        }

        final GoogleAnalytics instance = GoogleAnalytics.getInstance(appBase.getApplicationContext());
        // The flag is used as is: true turns dry run on, so analytics data is not dispatched, and
        // false lets it be sent.
        instance.setDryRun(boolean1);
    }

    public static final class Companion {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
