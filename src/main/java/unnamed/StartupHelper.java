/*
 * Starts Facebook AAM view tracking once the SDK settings allow it. initAsync hands
 * initInBackground to the SDK executor, which checks whether tracking is limited, loads AAM rules
 * from the fetched app settings via restoreSavedState, and sets the static initialized flag.
 * showOnActivity starts observing an activity's views only after that flag is set and rules exist.
 * Each entry point first returns if CrashGuard reports it as guarded, and sends other throwables
 * to CrashGuard.report.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;

public final class StartupHelper {
    /**
     * Shared instance used by initInBackground to call restoreSavedState.
     */
    public static final StartupHelper INSTANCE = new StartupHelper();

    public static final String TAG = StartupHelper.class.getCanonicalName();
    /**
     * Written by initInBackground on the SDK executor and read by showOnActivity; it stays false
     * while tracking is limited.
     */
    public static boolean initialized;


    /**
     * Tracks the activity's views only when initialized and the AAM rules are not empty. Exceptions from these
     * steps are swallowed, and other throwables go to CrashGuard.
     */
    public static final void showOnActivity(Activity activity) {
        // The guard check runs before the null check, so a guarded class ignores even a null
        // activity.
        if (CrashGuard.isGuarded(StartupHelper.class)) return;
        try {
            Intrinsics.checkNotNull(activity, "activity");
            try {
                if (!initialized) {
                    return;
                }
                // These are the rules stored by restoreSavedState; with none there is nothing to
                // match, so no observer starts.
                Collection<?> items = com.facebook.appevents.aam.MetadataRule.Companion.getRules();
                if (items.isEmpty()) {
                    return;
                }
                com.facebook.appevents.aam.MetadataViewObserver.Companion.startTrackingActivity(activity);
            } catch (Exception e) {
            }
        } catch (Throwable th) {
            CrashGuard.report(th, StartupHelper.class);
        }
    }

    public static final void initAsync() {
        if (CrashGuard.isGuarded(StartupHelper.class)) return;
        try {
            try {
                // Initialization runs off the caller's thread; an Exception from scheduling, such
                // as a rejected task, is only logged.
                com.facebook.FacebookSdk.getExecutor().execute(StartupHelper::initInBackground);
            } catch (Exception e) {
                com.facebook.internal.Utility.logd(TAG, e);
            }
        } catch (Throwable th) {
            CrashGuard.report(th, StartupHelper.class);
        }
    }

    public static final void initInBackground() {
        if (CrashGuard.isGuarded(StartupHelper.class)) return;
        try {
            Context context = com.facebook.FacebookSdk.getApplicationContext();
            // When tracking is limited, no rules are loaded and initialized stays false, so
            // showOnActivity keeps returning early.
            if (!com.facebook.internal.AttributionIdentifiers.Companion.isTrackingLimited(context)) {
                StartupHelper.INSTANCE.restoreSavedState();
                // Set even when restoreSavedState returned early for lack of settings or rules.
                initialized = true;
            }
        } catch (Throwable th) {
            CrashGuard.report(th, StartupHelper.class);
        }
    }

    public final void restoreSavedState() {
        if (CrashGuard.isGuarded(this)) return;
        try {
            // Reads the settings for the SDK's application id, with the second argument passed as
            // false.
            com.facebook.internal.FetchedAppSettings appSettings = com.facebook.internal.FetchedAppSettingsManager.queryAppSettings(com.facebook.FacebookSdk.getApplicationId(), false);
            // Null settings or null rules leave the stored rules unchanged.
            if (appSettings == null) {
                return;
            }
            String smartLoginLogo = appSettings.getRawAamRules();
            if (smartLoginLogo != null) {
                // Replaces the stored rules with those parsed from the raw string, which
                // showOnActivity later checks for emptiness.
                com.facebook.appevents.aam.MetadataRule.Companion.updateRules(smartLoginLogo);
            } else {
                return;
            }

        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }
}
