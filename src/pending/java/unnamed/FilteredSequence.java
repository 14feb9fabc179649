/*
 * A lazy filtered view over another ObjectIterable. Each iterator keeps the source elements whose
 * predicate result equals matchValue: true keeps matching elements, false keeps the rest. The
 * predicate runs only when hasNext or next asks for the next element, and iterators are read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class FilteredSequence<T> implements ObjectIterable<T> {
    /**
     * The predicate result an element must have to be kept.
     */
    public final boolean matchValue;
    public final Transformer4<T, Boolean> predicate;
    public final ObjectIterable<T> source;

    /**
     * A one-element lookahead iterator. state is -1 when the next element is not yet searched, 1
     * when nextItem holds it, and 0 when the source is used up.
     */
    private final class FilterIterator implements Iterator<T>, AggregatorMarker {
        public final Iterator<T> iterator;

        public T nextItem;
        public int state = -1;

        public FilterIterator() {
            this.iterator = FilteredSequence.access$getSource$p(FilteredSequence.this).iterator();
        }

        // Moves to the next element whose predicate result equals matchValue.
        public final void advance() {
            while(this.iterator.hasNext()) {
                T item = this.iterator.next();
                if(((Boolean)FilteredSequence.access$getPredicate$p(FilteredSequence.this).invoke(item)).booleanValue() == FilteredSequence.access$getMatchValue$p(FilteredSequence.this)) {
                    this.nextItem = item;
                    this.state = 1;
                    return;
                }
            }
            this.state = 0;
        }

        @Override
        public boolean hasNext() {
            // Searches only from the unknown state, so repeated hasNext calls do not skip
            // elements.
            if(this.state == -1) {
                this.advance();
            }
            return this.state == 1;
        }

        @Override
        public T next() {
            // next works without a prior hasNext call and throws NoSuchElementException once no
            // kept element is left.
            if(this.state == -1) {
                this.advance();
            }
            if(this.state == 0) {
                throw new NoSuchElementException();
            }
            T item = this.nextItem;
            this.nextItem = null;
            // Resetting to -1 makes the next call search again; clearing nextItem drops the
            // reference to the returned element.
            this.state = -1;
            return item;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteredSequence(ObjectIterable<? extends T> sequence, boolean z, Transformer4<? super T, Boolean> predicate) {
        Intrinsics.checkNotNull(sequence, "sequence");
        Intrinsics.checkNotNull(predicate, "predicate");
        this.source = (ObjectIterable<T>) sequence;
        this.matchValue = z;
        this.predicate = (Transformer4<T, Boolean>) predicate;
    }

    /**
     * These static accessors give the inner iterator access to the private fields.
     */
    public static final Transformer4 access$getPredicate$p(FilteredSequence filteredSequence) {
        return filteredSequence.predicate;
    }

    public static final boolean access$getMatchValue$p(FilteredSequence filteredSequence) {
        return filteredSequence.matchValue;
    }

    public static final ObjectIterable access$getSource$p(FilteredSequence filteredSequence) {
        return filteredSequence.source;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilterIterator();
    }
}
