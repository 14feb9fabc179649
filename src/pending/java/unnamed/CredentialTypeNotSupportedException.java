/*
 * Credential exception that always carries a fixed type-not-supported error string; its Companion
 * is an empty singleton whose marker constructor only delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CredentialTypeNotSupportedException extends CredentialException {
    public CredentialTypeNotSupportedException () {
        super("androidx.credentials.TYPE_NOT_SUPPORTED_ERROR");
    }

    public static final CredentialTypeNotSupportedException.Companion Companion = new CredentialTypeNotSupportedException.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        public Companion (DefaultConstructorMarker marker) {
            this();
        }

        public Companion () {
        }

    }
}
