/*
 * Abstract base pairing a type string with a Bundle of data, both rejected with an exception when
 * null at construction. MARKER holds one shared Token, whose marker constructor simply delegates
 * to the no-argument one.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TypedData {
    public static final Token MARKER = new Token(null);

    public final String type;
    public final Bundle data;

    public TypedData(String type, Bundle data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.data = data;
    }

    public static final class Token {
        public Token(DefaultConstructorMarker marker) {
            this();
        }

        public Token() {
        }
    }
}
