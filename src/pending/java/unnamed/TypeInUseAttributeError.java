/*
 * Credential DOM error with the fixed type string
 * androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR. DEFAULT is a shared Holder built through the
 * marker constructor, which only calls the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeInUseAttributeError extends CredentialDomError {
    public static final Holder DEFAULT = new Holder((DefaultConstructorMarker) null);

    public static final class Holder {
        public Holder() {
        }

        public Holder(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public TypeInUseAttributeError() {
        super("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR");
    }
}
