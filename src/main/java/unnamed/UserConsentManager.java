package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserConsentManager {
    public static final Companion COMPANION_INSTANCE = new Companion(null);
    public final PreferenceStore4 sharedPrefSynchronizedWrapper;

    public UserConsentManager(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.sharedPrefSynchronizedWrapper = sharedPrefSynchronizedWrapper;
    }

    public final void setConfirmed() {
        // Stored as Boolean.TRUE. clearConfirmed removes only this key.
        this.sharedPrefSynchronizedWrapper.putValue("USER_DATA_IS_CONFIRMED", Boolean.TRUE);
    }

    public final void clearConfirmed() {
        this.sharedPrefSynchronizedWrapper.remove("USER_DATA_IS_CONFIRMED");
    }

    public final boolean isConfirmed() {
        // True only when the flag is true and the "amWelcomeScreen" key also exists. The flag
        // alone is not enough.
        return this.sharedPrefSynchronizedWrapper.getDefaultPreferences().getBoolean("USER_DATA_IS_CONFIRMED", false) && this.sharedPrefSynchronizedWrapper.getDefaultPreferences().contains("amWelcomeScreen");
    }

    public static final class Companion {

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
