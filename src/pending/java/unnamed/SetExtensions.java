package unnamed;

import java.util.Set;

public final class SetExtensions {
    public static final Set<String> toStringSet(TypeDescriptor typeDescriptor) {
        Preconditions6.checkNotNullParameter(typeDescriptor, "<this>");
        return CollectionUtilsKt.toSet(typeDescriptor);
    }
}
