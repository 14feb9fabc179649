/*
 * Serializes primitive floats through a single shared instance. The descriptor names the type
 * "kotlin.Float" with the FLOAT kind. Serialization unboxes the value and writes it with
 * encodeFloat, and deserialization reads it back with decodeFloat and boxes it.
 */
package unnamed;

public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final Descriptor descriptor;

    static {
        descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder2 encoder, Object value) {
        // The untyped overload casts to Number before unboxing: a non-Number throws
        // ClassCastException and null throws NullPointerException.
        this.serialize(encoder, ((Number)value).floatValue());
    }

    public void serialize(Encoder2 encoder, float value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeFloat(value);
    }

    @Override
    public Float deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeFloat();
    }
}
