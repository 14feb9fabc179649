/*
 * Credential exception carrying the fixed type-hierarchy request error type string; HOLDER is a
 * shared instance of the empty nested Holder class.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyRequestError extends CredentialException {

    public static final Holder HOLDER = new Holder(null);

    public EmptyRequestError() {
        super("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR");
    }

    public static final class Holder {

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        public Holder() {
        }

    }
}
