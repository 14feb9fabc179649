package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

public final class IterableUtils {
    /**
     * Removes the elements after {@code rangeEnd} that are matched by the predicate, then removes
     * every element from {@code rangeStart} up to, but not including, {@code rangeEnd}.
     */
    public static <T> void removeIfInRange(List<T> iterable, Predicate2<? super T> predicate,
                                           int rangeStart, int rangeEnd) {
        // Walk backwards from the end so removals never shift indices still to be visited. The
        // element at rangeEnd itself is never tested, so it always survives.
        for (int i = iterable.size() - 1; i > rangeEnd; i--) {
            if (predicate.apply(iterable.get(i))) {
                iterable.remove(i);
            }
        }
        // Also backwards, so each remove(i) leaves lower indices in place. For example, rangeStart
        // 2 and rangeEnd 5 removes indices 4, 3 and 2.
        for (int i = rangeEnd - 1; i >= rangeStart; i--) {
            iterable.remove(i);
        }
    }

    /**
     * Returns the last element of {@code iterable}, or {@code default_} if the iterable is an
     * empty collection.
     */
    public static <T> T lastOrDefault(Iterable<? extends T> iterable, T default_) {
        // An empty collection returns the default without creating an iterator. A List is read by
        // index.
        if (iterable instanceof Collection) {
            if (((Collection<?>) iterable).isEmpty()) {
                return default_;
            }
            if (iterable instanceof List) {
                return lastOfList((List<T>) iterable);
            }
        }
        return Iterators.getLast(iterable.iterator(), default_);
    }

    /**
     * Returns the first element of {@code iterable} or {@code defaultValue} if the iterable is empty.
     */
    public static <T> T firstOrDefault(
            Iterable<? extends T> iterable, T defaultValue) {
        return Iterators.getNext(iterable.iterator(), defaultValue);
    }

    /**
     * Returns {@code true} if one or more elements returned by this iterable satisfy the given
     * predicate.
     */
    public static <T> boolean anyMatch(Iterable<T> iterable, Predicate2<? super T> predicate) {
        return Iterators.any(iterable.iterator(), predicate::apply);
    }

    /**
     * Returns the iterable itself if it is a collection, otherwise a collection of its elements.
     */
    public static <E> Collection<E> toCollection(Iterable<E> iterable) {
        // A Collection is returned as the same instance, not a copy, so changes made through the
        // result reach the argument.
        return (iterable instanceof Collection)
                ? (Collection<E>) iterable
                : Lists.newArrayList(iterable.iterator());
    }

    /**
     * An implementation of {@link List#removeIf}: elements that do not match the predicate are
     * moved forward and the remaining tail is cleared.
     */
    public static <T> boolean retainMatching(
            List<T> list, Predicate2<? super T> predicate) {

        int i = 0; // index at which we're retaining elements

        // "in" is the "input" cursor and "i" is the "output" cursor.
        int in = 0;
        // Elements that match the predicate are dropped. [0, i) always holds the kept elements in
        // their original order.
        for (; in < list.size(); in++) {
            T el = list.get(in);
            if (!predicate.apply(el)) {
                // Keep the current value; if necessary, set it at the current position.
                if (in > i) {
                    // Try to set the data at the current position, but if the list won't let us,
                    // fall back to remove() until we get to the current position instead.
                    try {
                        // Only reached when in > i, so slot i holds an element already dropped or
                        // already copied forward.
                        list.set(i, el);
                    } catch (UnsupportedOperationException e) {
                        // The list refuses set(): fall back to removal. The kept element at in is
                        // not tested, and the stale range [i, in) is removed.
                        removeIfInRange(list, predicate, i, in);
                        return true;
                    } catch (IllegalArgumentException e) {
                        removeIfInRange(list, predicate, i, in);
                        return true;
                    }
                }
                i++;
            }
        }
        // Everything from i onward was either dropped or copied forward. An empty list clears an
        // empty sublist and returns false.
        list.subList(i, list.size()).clear();
        // in always ends at the original size, so this is true only if at least one element was
        // dropped.
        return (in != i);
    }

    /**
     * Returns the last element of {@code iterable}. If {@code iterable} is a {@link List} with
     * {@link RandomAccess} support, then this operation is guaranteed to be {@code O(1)}.
     *
     * @throws NoSuchElementException if the iterable is an empty list
     */
    public static <T> T getLast(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return lastOfList(list);
        }

        return Iterators.getLast(iterable.iterator());
    }

    /**
     * Returns the elements of {@code unfiltered} that satisfy a predicate.
     */
    public static <T> Iterable<T> filter(
            final Iterable<T> unfiltered, final Predicate2<? super T> predicate) {
        Preconditions3.checkNotNull(unfiltered);
        Preconditions3.checkNotNull(predicate);
        // Lazy: each iterator() call filters unfiltered again, so later changes to it are seen.
        return new ChainedIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return Iterators.filter(unfiltered.iterator(), predicate::apply);
            }
        };
    }

    public static <T> T lastOfList(List<T> list) {
        // The caller must ensure the list is non-empty; get(-1) throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }

    /**
     * Returns a string representation of the elements of {@code iterable}.
     */
    public static String joinToString(Iterable<?> iterable) {
        return Iterators.toString(iterable.iterator());
    }

    public static <T> T getFirst(Iterable<T> iterable) {
        return iterable.iterator().next();
    }

    /**
     * Copies the elements of {@code elements} into an array.
     */
    public static Object[] toArray2(Iterable<?> elements) {
        return toCollection(elements).toArray();
    }

    /**
     * Removes, from an iterable, every element that satisfies the provided
     * predicate.
     *
     * @return {@code true} if any elements were removed
     */
    public static <T> boolean removeIf(
            Iterable<T> removeFrom, Predicate2<? super T> predicate) {
        // Only random-access lists take the index-based path; other iterables remove through their
        // iterator.
        if (removeFrom instanceof RandomAccess && removeFrom instanceof List) {
            // Random-access lists are filtered in place by index.
            return retainMatching((List<T>) removeFrom, Preconditions3.checkNotNull(predicate));
        }
        return Iterators.removeIf(removeFrom.iterator(), predicate::apply);
    }
}
