/*
 * Builds new sets from a set plus or minus one element or several, only reading the input. Results
 * are LinkedHashSets in the input's order with added elements after it, except minusAll with
 * nothing to remove, which returns ListUtils.toSet of the input.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class SetsKt2 extends SetsKt {
    /**
     * Copies every element except the first one equal to element; if none is equal the copy has
     * the same contents. Capacity is presized from the input size.
     */
    public static <T> Set<T> minus(Set<? extends T> set, T element) {
        Intrinsics.checkNotNull(set, "<this>");
        LinkedHashSet<T> result = new LinkedHashSet<T>(Maps.mapCapacity(set.size()));
        boolean skipped = false;
        for (T item : set) {
            boolean keep;
            // Only the first matching element is left out
            if(!skipped && Intrinsics.areEqual(item, element)) {
                skipped = true;
                keep = false;
            }
            else {
                keep = true;
            }
            if(keep) {
                result.add(item);
            }
        }
        return result;
    }

    public static <T> Set<T> minusAll(Set<? extends T> set, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNull(set, "<this>");
        Intrinsics.checkNotNull(iterable, "elements");
        Collection convertToListIfNotCollection = CollectionsKt.convertToListIfNotCollection(iterable);
        if(convertToListIfNotCollection.isEmpty()) {
            return ListUtils.toSet(set);
        }
        // When the elements already form a Set, each input element is tested with contains and
        // kept if absent, rather than calling removeAll.
        if(convertToListIfNotCollection instanceof Set) {
            Set<T> result = new LinkedHashSet<T>();
            for(T obj: set) {
                if(((Set)convertToListIfNotCollection).contains(obj)) {
                    continue;
                }
                result.add(obj);
            }
            return result;
        }
        Set<T> result2 = new LinkedHashSet<T>(set);
        result2.removeAll(convertToListIfNotCollection);
        return result2;
    }

    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        Intrinsics.checkNotNull(set, "<this>");
        LinkedHashSet<T> result = new LinkedHashSet<T>(Maps.mapCapacity(set.size() + 1));
        result.addAll(set);
        // An element already present leaves the contents equal to the input, though still in a new
        // set.
        result.add(element);
        return result;
    }

    public static <T> Set<T> plusAll(Set<? extends T> set, Iterable<? extends T> iterable) {
        int expectedSize;
        Intrinsics.checkNotNull(set, "<this>");
        Intrinsics.checkNotNull(iterable, "elements");
        Number collectionSizeOrNull = CollectionMappers.collectionSizeOrNull(iterable);
        // A plain iterable has no known size, so capacity is guessed as twice the set: a 3-element
        // set gets 6, while adding a 4-element list gives 7.
        if(collectionSizeOrNull == null) {
            expectedSize = set.size() * 2;
        }
        else {
            expectedSize = set.size() + collectionSizeOrNull.intValue();
        }
        LinkedHashSet<T> result = new LinkedHashSet<T>(Maps.mapCapacity(expectedSize));
        result.addAll(set);
        CollectionsKt.addAll(result, iterable);
        return result;
    }
}
