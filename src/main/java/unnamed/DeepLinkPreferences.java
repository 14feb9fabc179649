/*
 * Records and reads one persisted boolean flag through the injected preference store. Marking
 * writes true under a fixed key, and reading returns false until a mark has been stored. The two
 * methods are linked only by that shared key string, so changing it in one place and not the other
 * breaks the pairing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkPreferences {

    public static final Companion companion = new Companion(null);

    public final PreferenceStore4 sharedPrefWrapper;

    public DeepLinkPreferences(final PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.sharedPrefWrapper = sharedPrefSynchronizedWrapper;
    }

    public final void markDeepLinkOpenedFromStore() {
        this.sharedPrefWrapper.putValue("DEEP_LINK_WAS_OPENED_FROM_STORE_ALREADY", Boolean.TRUE);
    }

    /**
     * Reads through the store's default preferences with false as the fallback, so an absent key
     * counts as not yet opened.
     */
    public final boolean wasDeepLinkOpenedFromStore() {
        return this.sharedPrefWrapper.getDefaultPreferences().getBoolean("DEEP_LINK_WAS_OPENED_FROM_STORE_ALREADY", false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
