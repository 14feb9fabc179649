/*
 * Base serializer for collections whose elements are handled by one element serializer. Decoding
 * reads a known number of elements and hands each to insertElement at its index. Encoding opens a
 * collection writer sized by collectionSize, writes each element from collectionIterator with its
 * index, then calls reset on the writer. Subclasses supply the descriptor, size, iterator and
 * insertion.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CollectionSerializer<Element, Collection, Builder> extends AbstractSerializer<Element, Collection, Builder> {
    public final yYl<Element> elementSerializer;

    /**
     * This overload ignores the marker and delegates to the one-argument constructor.
     */
    public CollectionSerializer(yYl<Element> elementSerializer, DefaultConstructorMarker marker) {
        this(elementSerializer);
    }

    public static final yYl getElementSerializer(CollectionSerializer collectionSerializer) {
        return collectionSerializer.elementSerializer;
    }

    @Override
    public final void decodeElements(Rsc decoder, Builder builder, int i, int i2) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A negative count means the size is unknown, which this bulk read cannot handle.
        if (i2 < 0) {
            throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
        }
        // Indices run from the start offset, so i 3 and i2 2 read elements 3 and 4.
        for (int i3 = 0; i3 < i2; i3++) {
            readElement(decoder, i + i3, builder, false);
        }
    }

    public abstract void insertElement(Builder builder, int i, Element element);

    @Override
    public void readElement(Rsc decoder, int index, Builder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        insertElement(builder, index, (Element) Rsc.gGv.jnn(decoder, getDescriptor(), index, this.elementSerializer, null, 8, null));
    }

    @Override
    public void serialize(Encoder2 encoder, Collection collection) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        int collectionSize = collectionSize(collection);
        TypeDescriptor descriptor = getDescriptor();
        ValueWriter2 beginCollection = encoder.beginCollection(descriptor, collectionSize);
        Iterator<Element> collectionIterator = collectionIterator(collection);
        // The loop runs collectionSize times, so the iterator must yield at least that many
        // elements.
        for (int i = 0; i < collectionSize; i++) {
            beginCollection.writeValue(getDescriptor(), i, CollectionSerializer.getElementSerializer(this), collectionIterator.next());
        }
        beginCollection.reset(descriptor);
    }

    public CollectionSerializer(yYl<Element> elementSerializer) {
        super(null);
        this.elementSerializer = elementSerializer;
    }

    @Override
    public abstract TypeDescriptor getDescriptor();
}
