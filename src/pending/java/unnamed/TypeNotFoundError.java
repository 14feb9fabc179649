/*
 * A credential error whose message is always the fixed text
 * "androidx.credentials.TYPE_NOT_FOUND_ERROR".
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeNotFoundError extends CredentialException {
    public static final Builder defaultBuilder = new Builder(null);

    public TypeNotFoundError() {
        super("androidx.credentials.TYPE_NOT_FOUND_ERROR");
    }

    public static final class Builder {
        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public Builder() {
        }
    }
}
