/*
 * Credential exception that always passes the fixed type string
 * androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR to CredentialException; its Companion holds no
 * members beyond constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuotaExceededError extends CredentialException {
    public static final Companion Companion2 = new Companion((DefaultConstructorMarker) null);

    public QuotaExceededError() {
        super("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR");
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
