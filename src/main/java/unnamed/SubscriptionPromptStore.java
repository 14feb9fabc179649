/*
 * Records when the subscription plan prompt was last shown, as epoch milliseconds under one
 * preference key, and reports whether such a time was ever stored.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPromptStore {

    public final PreferenceStore4 sharedPrefs;

    public SubscriptionPromptStore(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        sharedPrefs = sharedPrefSynchronizedWrapper;
    }

    public final void markShown() {
        // Overwrites any earlier time with the current wall-clock milliseconds.
        sharedPrefs.putValue("LAST_SHOW_SUBSCRIPTION_PLAN", System.currentTimeMillis());
    }

    public final boolean wasShown() {
        // A missing key reads as 0, so wasShown stays false until markShown has run.
        final var lastShownMillis = sharedPrefs.getPreferences().getLong("LAST_SHOW_SUBSCRIPTION_PLAN", 0L);
        return lastShownMillis > 0L;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared Companion instance; the marker constructor just calls the no-argument one.
     */
    public static final Companion companion = new Companion(null);
}
