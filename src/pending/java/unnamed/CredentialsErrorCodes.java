/*
 * A CredentialException whose type string is fixed to the inactive-transaction error type, with an
 * empty Companion holder exposed as INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CredentialsErrorCodes extends CredentialException {
    public static final Companion INSTANCE = new Companion(null);

    public CredentialsErrorCodes() {
        super("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
