/*
 * Filters event names against a set loaded from app settings for the current Facebook application
 * id. initialize fetches the feature list into the static set and turns filtering on only when
 * that set is non-empty. Until then isEventEnabled returns false; afterwards it checks whether the
 * name is in the set. Each entry point first consults CrashGuard and reports any Throwable to it
 * instead of throwing, returning false wherever a value is needed.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventFilter {
    public static final AnalyticsEventFilter INSTANCE = new AnalyticsEventFilter();
    public static boolean enabled;
    public static Set<String> eventNames = new HashSet<>();

    public static final void initialize() {
        if (CrashGuard.isGuarded(AnalyticsEventFilter.class)) {
            return;
        }
        try {
            INSTANCE.fetchEventNames();
            Collection<String> set = eventNames;
            if (set == null || set.isEmpty()) {
                return;
            }
            enabled = true;
        } catch (Throwable e) {
            CrashGuard.report(e, AnalyticsEventFilter.class);
        }
    }

    public static final boolean isEventEnabled(String eventName) {
        if (CrashGuard.isGuarded(AnalyticsEventFilter.class)) {
            return false;
        }
        try {
            // A null name throws here, and the catch below reports it and returns false.
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            if (!enabled) {
                return false;
            }
            return eventNames.contains(eventName);
        } catch (Throwable th) {
            CrashGuard.report(th, AnalyticsEventFilter.class);
            return false;
        }
    }

    public final void fetchEventNames() {
        if (CrashGuard.isGuarded(this)) {
            return;
        }
        try {
            // If either the settings or the converted name set is null, the previously loaded set
            // stays in place.
            AppSettings appSettings = AppSettingsStore.queryAppSettings(com.facebook.FacebookSdk.getApplicationId(), false);
            if (appSettings == null) {
                return;
            }
            HashSet<String> names = LocaleUtil.toHashSet(appSettings.getFeatureList());
            if (names == null) {
                return;
            }
            eventNames = names;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }
}
