/*
 * Lazily maps a source iterable through a transformer. Each call to iterator() starts a fresh pass
 * over the source, and each next() transforms exactly one element on demand, so nothing is
 * computed ahead or cached. The resulting iterators are read-only.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MappingSequence<T, R> implements ObjectIterable<R> {
    public final ObjectIterable<T> sequence;
    public final Transformer4<T, R> transformer;

    public MappingSequence(ObjectIterable<? extends T> sequence, Transformer4<? super T, ? extends R> transformer) {
        Intrinsics.checkParameterIsNotNull(sequence, "sequence");
        Intrinsics.checkParameterIsNotNull(transformer, "transformer");
        this.sequence = (ObjectIterable<T>) sequence;
        this.transformer = (Transformer4<T, R>) transformer;
    }

    public static final ObjectIterable getSequence(MappingSequence mappingSequence) {
        return mappingSequence.sequence;
    }

    public static final Transformer4 getTransformer(MappingSequence mappingSequence) {
        return mappingSequence.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        final class MappingIterator implements Iterator<R>, IteratorMarker {

            /**
             * Each MappingIterator opens its own source iterator, so separate iterations never
             * share a position.
             */
            public final Iterator<T> sourceIterator = MappingSequence.getSequence(MappingSequence.this).iterator();

            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs on every next() call, so a second pass calls it again for
                // each element. Exceptions from the source or the transformer propagate unchanged.
                return (R) MappingSequence.getTransformer(MappingSequence.this).invoke(sourceIterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappingIterator();
    }
}
