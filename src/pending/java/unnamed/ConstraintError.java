/*
 * Credential exception whose type is always the fixed androidx constraint-error string; its
 * Companion declares no members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstraintError extends CredentialException {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public ConstraintError() {
        super("androidx.credentials.TYPE_CONSTRAINT_ERROR");
    }
}
