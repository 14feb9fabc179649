/*
 * Serializes an unsigned-byte value class through its raw byte. serialize unboxes a UByteValue and
 * writes the byte through an inline encoder for the shared descriptor. deserialize reads a byte
 * under that descriptor, converts it with UByteValue.fromByte and boxes it. The descriptor is
 * built once in the static block and named kotlin.UByte over a byte serializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UByteSerializer implements DescriptiveFlow {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final TypeDescriptor descriptor;

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder2 encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a UByteValue.
        this.encodeUByte(encoder, ((UByteValue) value).unbox());
    }

    @Override
    public Object deserialize(ValueReader decoder) {
        return UByteValue.box(this.decodeUByte(decoder));
    }

    public void encodeUByte(Encoder2 encoder, byte value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Encoder3 inlineEncoder = encoder.encodeInline(this.getDescriptor());
        inlineEncoder.encodeByte(value);
    }

    public byte decodeUByte(ValueReader decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return UByteValue.fromByte(decoder.withSchema(this.getDescriptor()).readByte());
    }

    static {
        descriptor = InlineDescriptorFactory.create("kotlin.UByte", StandardSerializers.byteSerializer(Holder2.INSTANCE));
    }
}
