/*
 * Bundles a package name, its SigningInfo and a hash string as public final fields set once in the
 * constructor, which rejects an empty name. EMPTY is one shared Builder instance, and Builder
 * holds no state.
 */
package unnamed;

import android.content.pm.SigningInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the signing information of an application package.
 *
 */
public final class PackageSignature {
    /** The name of the package. */
    public final String packageName;

    /** The signing information of the package. */
    public final SigningInfo signingInfo;

    public final String signatureHash;

    public static final Builder EMPTY = new Builder((DefaultConstructorMarker)null);

    public PackageSignature(String packageName, SigningInfo signingInfo, String signatureHash) {
        super();
        this.packageName = packageName;
        this.signingInfo = signingInfo;
        this.signatureHash = signatureHash;

        // Runs after every field is assigned; a null name throws NullPointerException here and an
        // empty one IllegalArgumentException.
        if (packageName.length() <= 0) {
            throw new IllegalArgumentException("packageName must not be empty");
        }
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
