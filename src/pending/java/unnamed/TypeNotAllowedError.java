/*
 * Defines a gIl subclass that always passes the fixed string
 * androidx.credentials.TYPE_NOT_ALLOWED_ERROR to its parent; TYPE_TOKEN is a shared Token
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeNotAllowedError extends gIl {
    public static final Token TYPE_TOKEN = new Token(null);

    public TypeNotAllowedError() {
        super("androidx.credentials.TYPE_NOT_ALLOWED_ERROR");
    }

    public static final class Token {
        public Token(DefaultConstructorMarker marker) {
            this();
        }

        public Token() {
        }
    }
}
