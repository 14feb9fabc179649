package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import pl.galnovex.common.jni.NavigationInfo;

/**
 * Keeps the latest navigation state in crash reports, as the custom key "navigation":
 * route calculated, demo, speed, e.g. "true_false_87".
 */
public final class NavigationTrace {
    public static final NavigationTrace INSTANCE = new NavigationTrace();

    public void record(NavigationInfo navigationInfo) {
        if (navigationInfo != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("navigation", String.format(Locale.US, "%b_%b_%d",
                navigationInfo.isRouteCalculated(), navigationInfo.isDemo(), navigationInfo.getSpeed()));
        }
    }
}
