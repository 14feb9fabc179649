/*
 * Credential exception whose only constructor passes the fixed type string
 * androidx.credentials.TYPE_NOT_READABLE_ERROR to CredentialException; its Companion has no fields
 * or methods.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotReadableException extends CredentialException {
    public static final Companion Companion = new Companion(null);

    public NotReadableException() {
        super("androidx.credentials.TYPE_NOT_READABLE_ERROR");
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
