/*
 * Credential exception whose type string is fixed; the Companion holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeoutCredentialException extends CredentialException {

    public static final Companion DEFAULT_INSTANCE = new Companion(null);

    public TimeoutCredentialException() {
        // Every instance passes the same type string to CredentialException.
        super("androidx.credentials.TYPE_TIMEOUT_ERROR");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }
}
