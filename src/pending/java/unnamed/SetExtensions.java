/*
 * Converts a TypeDescriptor to a set of strings through CollectionUtilsKt.toSet, after rejecting a
 * null receiver with a NullPointerException.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SetExtensions {
    public static final Set<String> toStringSet(TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNullParameter(typeDescriptor, "<this>");
        return CollectionUtilsKt.toSet(typeDescriptor);
    }
}
