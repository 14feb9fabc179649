package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers that turn TypeDescriptor values into label sets and arrays.
 */
public final class CollectionUtilsKt {
    /**
     * Shared result of toArray for null or empty input.
     */
    public static final TypeDescriptor[] EMPTY_ARRAY = new TypeDescriptor[0];

    /**
     * A NameCache returns its getNames set directly. Any other descriptor gets a new HashSet
     * filled from labels 0 to count-1, so duplicate labels collapse into one entry.
     */
    public static final Set<String> toSet(TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNullParameter(typeDescriptor, "<this>");
        if (typeDescriptor instanceof NameCache) {
            return ((NameCache) typeDescriptor).getNames();
        }
        HashSet<String> hashSet = new HashSet<>(typeDescriptor.getCount());
        int count = typeDescriptor.getCount();
        for (int i = 0; i < count; i++) {
            hashSet.add(typeDescriptor.getLabel(i));
        }
        return hashSet;
    }

    /**
     * Null and empty lists both yield EMPTY_ARRAY. Any other list is copied into a new array of
     * the same length.
     */
    public static final TypeDescriptor[] toArray(List<? extends TypeDescriptor> list) {
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            list = null;
        }
        if (list != null) {
            TypeDescriptor[] descriptors = (TypeDescriptor[]) ((Collection) list).toArray(new TypeDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return EMPTY_ARRAY;
    }
}
