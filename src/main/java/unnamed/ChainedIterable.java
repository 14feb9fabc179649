/*
 * Base for fluent iterables that either wrap another Iterable or, when built with no argument, act
 * as their own source. iterable() picks the wrapped one or this, and toList, filter and toString
 * all read through it. from adapts any Iterable into this type, which is what lets filter keep
 * chaining.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Optional;

public abstract class ChainedIterable<E> implements Iterable<E> {
    // The wrapped iterable, or absent when the subclass itself is the source.
    public final Optional<Iterable<E>> backing;

    public ChainedIterable(Iterable<E> source) {
        this.backing = Optional.of(source);
    }

    public ChainedIterable() {
        this.backing = Optional.empty();
    }

    public static <E> ChainedIterable<E> from(final Iterable<E> iterable) {
        if (iterable instanceof ChainedIterable) {
            // An existing instance is returned as is rather than wrapped a second time.
            return (ChainedIterable) iterable;
        }
        return new ChainedIterable<E>(iterable) {
            @Override
            public Iterator<E> iterator() {
                return iterable.iterator();
            }
        };
    }

    public final ImmutableSet<E> toList() {
        // The result is a Guava ImmutableSet, so duplicate elements collapse to one and a null
        // element makes the copy throw.
        return ImmutableSet.copyOf(iterable());
    }

    public final ChainedIterable<E> filter(Predicate2<? super E> predicate2) {
        return from(IterableUtils.filter(iterable(), predicate2));
    }

    public final Iterable<E> iterable() {
        // With no backing source, the subclass itself must supply iterator(), or every chained
        // call would have nothing to read.
        return this.backing.orElse(this);
    }

    @Override
    public String toString() {
        return IterableUtils.joinToString(iterable());
    }
}
