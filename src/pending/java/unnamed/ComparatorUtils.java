/*
 * Finds the ordering a sorted collection uses and tests whether an iterable is sorted by a given
 * comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

public final class ComparatorUtils {
    public static <E> Comparator<? super E> comparatorOf(SortedSet<E> sortedSet) {
        Comparator<? super E> comparator = sortedSet.comparator();
        // A null comparator means natural order, so Comparator2.naturalOrder() is returned
        // instead.
        return comparator == null ? Comparator2.naturalOrder() : comparator;
    }

    public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> iterable) {
        Comparator otherComparator;
        Preconditions3.requireNonNull(comparator);
        Preconditions3.requireNonNull(iterable);
        if (iterable instanceof SortedSet) {
            otherComparator = comparatorOf((SortedSet) iterable);
        } else if (!(iterable instanceof SortedCollection)) {
            // An iterable that is neither a SortedSet nor a SortedCollection never matches;
            // otherwise the result depends on the comparators' equals.
            return false;
        } else {
            otherComparator = ((SortedCollection) iterable).comparator();
        }
        return comparator.equals(otherComparator);
    }
}
