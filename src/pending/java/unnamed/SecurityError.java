/*
 * Credential exception fixed to one type string, the security error type. Its Companion has no
 * members besides two constructors that do nothing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SecurityError extends BaseCredentialException {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public SecurityError() {
        super("androidx.credentials.TYPE_SECURITY_ERROR");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
