/*
 * Credential exception whose type string is fixed to the androidx credentials operation-error
 * type; its empty Companion has no members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CredentialOperationError extends CredentialException {
    public static final Companion Companion = new Companion(null);

    public CredentialOperationError() {
        super("androidx.credentials.TYPE_OPERATION_ERROR");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
