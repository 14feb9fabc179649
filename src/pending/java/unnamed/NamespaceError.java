/*
 * CredentialException carrying the type androidx.credentials.TYPE_NAMESPACE_ERROR; the nested
 * Sentinel holds no state, and its marker constructor just calls the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NamespaceError extends CredentialException {

    public static final Sentinel SENTINEL = new Sentinel(null);

    public NamespaceError() {
        super("androidx.credentials.TYPE_NAMESPACE_ERROR");
    }

    public static final class Sentinel {
        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }

        public Sentinel() {
        }
    }
}
