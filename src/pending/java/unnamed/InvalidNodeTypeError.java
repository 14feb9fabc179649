/*
 * Credential exception whose type is always the fixed string passed to the superclass. Companion
 * holds no state, and DEFAULT is one shared instance of it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidNodeTypeError extends CredentialException {
    public static final Companion DEFAULT = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public InvalidNodeTypeError() {
        super("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR");
    }
}
