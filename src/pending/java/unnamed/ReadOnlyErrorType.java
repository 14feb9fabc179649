/*
 * A credential exception whose constructor takes no arguments. Every instance carries the same
 * fixed read-only error type string.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReadOnlyErrorType extends CredentialException {
    public static final Companion companion = new Companion(null);

    public ReadOnlyErrorType() {
        super("androidx.credentials.TYPE_READ_ONLY_ERROR");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
