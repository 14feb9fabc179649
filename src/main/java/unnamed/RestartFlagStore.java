/*
 * Manages one boolean preference, RESTART_AFTER_MAP_UPGRADE, through the preference wrapper.
 * release sets it to true, clean removes the key, and isAvailable reads it. The Companion holds no
 * state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RestartFlagStore implements Cleanable {
    public static final Companion DEFAULTS = new Companion(null);
    public final PreferenceStore4 prefs;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            // The marker-taking constructor only delegates to the no-argument one.
            this();
        }
    }

    public RestartFlagStore(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.prefs = sharedPrefSynchronizedWrapper;
    }

    @Override
    public void clean() {
        this.prefs.remove("RESTART_AFTER_MAP_UPGRADE");
    }

    @Override
    public void release() {
        this.prefs.putValue("RESTART_AFTER_MAP_UPGRADE", true);
    }

    @Override
    public boolean isAvailable() {
        // After clean the key is absent, so the default false is returned. After release this
        // returns true until the next clean.
        return this.prefs.getDefaultPreferences().getBoolean("RESTART_AFTER_MAP_UPGRADE", false);
    }
}
