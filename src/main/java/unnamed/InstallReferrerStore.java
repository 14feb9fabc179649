/*
 * Stores the install referrer string under a single preference key and reads it back. Reads fall
 * back to "unknown" when the key has no stored value. isEmpty treats that fallback and an empty
 * string alike as "no referrer". Writes go through PreferenceStore4, and a log line is emitted
 * only if the static logger is non-null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerStore implements StringValue2 {
    public static final Companion companion = new Companion(null);
    public static final Logger4 logger = null;
    public final PreferenceStore4 prefs;

    public InstallReferrerStore(PreferenceStore4 preferenceStore4) {
        Intrinsics.checkNotNullParameter(preferenceStore4, "sharedPrefSynchronizedWrapper");
        this.prefs = preferenceStore4;
    }

    @Override
    public void setValue(String referrer) {
        Intrinsics.checkNotNullParameter(referrer, "installReferrer");
        this.prefs.putValue("INSTALL_REFERRER_KEY", referrer);
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("install referrer is [" + referrer + "]");
        }
    }

    @Override
    public String get() {
        // String.valueOf makes the result non-null even if getString itself returns null.
        return String.valueOf(this.prefs.getPreferences().getString("INSTALL_REFERRER_KEY", "unknown"));
    }

    @Override
    public boolean isEmpty() {
        String strGet = get();
        // Both the fallback sentinel and a stored empty string count as empty, so callers can't
        // tell a missing key from a blank write.
        return Intrinsics.areEqual(strGet, "unknown") || strGet.length() == 0;
    }

    /**
     * Holds no state; it exists only as the static companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
