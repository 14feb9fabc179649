/*
 * Serializer for byte arrays on top of AbstractSerializer, using the byte serializer from
 * BuiltinSerializersKt for its elements. Decoding adds one decoded byte per element index to a
 * ByteArrayBuilder. Encoding passes each of the first i bytes, with its index, to the encoder's
 * setByte. Intrinsics null checks reject null arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArraySerializer extends AbstractSerializer<Byte, byte[], ByteArrayBuilder> implements DescriptiveFlow<byte[]> {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    public ByteArraySerializer() {
        super(BuiltinSerializersKt.byteSerializer(Holder2.INSTANCE));
    }

    @Override
    public byte[] empty() {
        return new byte[0];
    }

    @Override
    public int collectionSize(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "<this>");
        return byteArray.length;
    }

    @Override
    public ByteArrayBuilder toBuilder(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "<this>");
        return new ByteArrayBuilder(byteArray);
    }


    @Override
    public void readElement(Decoder decoder, int i, ByteArrayBuilder builder, boolean z) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append(decoder.decodeByteElement(getDescriptor(), i));
    }


    @Override
    public void writeContent(ValueWriter2 encoder, byte[] byteArray, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(byteArray, "content");
        // Only the first i bytes are written; with i of 3 on a five-byte array, indexes 0 to 2 are
        // written.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.setByte(getDescriptor(), i2, byteArray[i2]);
        }
    }
}
