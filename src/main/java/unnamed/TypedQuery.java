/*
 * A CandidateQuery whose constructor rejects a null type, a null data bundle or an empty type.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public class TypedQuery extends CandidateQuery {

    public TypedQuery(String type, Bundle candidateQueryData, PackageSignature packageSignature) {
        super(type, candidateQueryData, packageSignature);
        Intrinsics.checkNotNull(type, "type");
        Intrinsics.checkNotNull(candidateQueryData, "candidateQueryData");
        // These checks come after super because Java requires super first, so the superclass
        // receives the arguments before they are validated.
        if (type.length() <= 0) {
            throw new IllegalArgumentException("type should not be empty");
        }
    }
}
