/*
 * A credential exception whose type string is fixed. Its nested Builder holds no state, and the
 * marker-taking constructor simply delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptOutErrorType extends CredentialException {

    public static final Builder defaultBuilder = new Builder(null);

    public OptOutErrorType() {
        super("androidx.credentials.TYPE_OPT_OUT_ERROR");
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
