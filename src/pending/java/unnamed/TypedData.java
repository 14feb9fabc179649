package unnamed;

import android.os.Bundle;

public abstract class TypedData {
    public static final Token MARKER = new Token(null);

    public final String type;
    public final Bundle data;

    /**
     * Keeps the given Bundle itself, so later changes to it show through data.
     */
    public TypedData(String type, Bundle data) {
        mVx.strictfp__3(type, "type");
        mVx.strictfp__3(data, "data");
        this.type = type;
        this.data = data;
    }

    public static final class Token {
        public Token(gve marker) {
            this();
        }

        public Token() {
        }
    }
}
