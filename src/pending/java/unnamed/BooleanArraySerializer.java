/*
 * Serializes boolean arrays element by element, sharing one singleton instance. The element
 * serializer handed to the base class is the built-in boolean one. Decoding appends each decoded
 * boolean to a BooleanArrayBuilder, and toBuilder wraps an existing array in such a builder.
 * Encoding writes the first size entries under the same descriptor at indices 0 to size-1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanArraySerializer extends AbstractSerializer<Boolean, boolean[], BooleanArrayBuilder> implements DescriptiveFlow<boolean[]> {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer();

    public BooleanArraySerializer() {
        super(BuiltinSerializers.booleanSerializer(BooleanType.INSTANCE));
    }

    @Override
    public BooleanArrayBuilder toBuilder(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new BooleanArrayBuilder(array);
    }

    @Override
    public boolean[] empty() {
        return new boolean[0];
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, BooleanArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index is only passed to the decoder, and checkIndex is not used; each value is
        // appended at the builder's end.
        builder.append(decoder.decodeBooleanElement(getDescriptor(), index));
    }

    @Override
    public int collectionSize(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public void writeContent(ValueWriter2 encoder, boolean[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only indices below size are written, so a size larger than content.length throws
        // ArrayIndexOutOfBoundsException, while a smaller one drops the tail.
        for (int i = 0; i < size; i++) {
            encoder.setBoolean(getDescriptor(), i, content[i]);
        }
    }
}
