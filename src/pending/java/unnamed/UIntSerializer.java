/*
 * A singleton serializer for kotlin.UInt that writes the value as an inline int under its own
 * descriptor. The Object-typed deserialize and serialize box and unbox through IntValue and
 * delegate to the int overloads, which check their arguments for null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UIntSerializer implements DescriptiveFlow {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final TypeDescriptor descriptor = SerialDescriptors.create("kotlin.UInt", BuiltinSerializers.integerSerializer(IntCompanion.INSTANCE));

    @Override
    public Object deserialize(final ValueReader decoder) {
        return IntValue.box(this.deserializeUInt(decoder));
    }

    @Override
    public void serialize(final Encoder2 encoder, final Object value) {
        this.serialize(encoder, ((IntValue) value).unbox());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public int deserializeUInt(ValueReader valueReader) {
        Intrinsics.checkNotNull(valueReader, "decoder");
        // The int is read under this serializer's descriptor and then converted by
        // IntValue.unwrap.
        return IntValue.unwrap(valueReader.withSchema(getDescriptor()).readInt());
    }

    public void serialize(Encoder2 encoder2, int i) {
        Intrinsics.checkNotNull(encoder2, "encoder");
        encoder2.encodeInline(getDescriptor()).encodeInt(i);
    }
}
