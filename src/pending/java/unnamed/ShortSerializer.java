/*
 * Serializes Short values through one shared instance whose descriptor is named kotlin.Short.
 * Values go to the encoder's final__2, and reading returns the decoder's this__2 result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShortSerializer implements yYl {
    public static final ShortSerializer INSTANCE = new ShortSerializer();

    public static final ZQt DESCRIPTOR = new dHg("kotlin.Short", yec.volatile_.gGv);

    @Override
    public ZQt getDescriptor() {
        return DESCRIPTOR;
    }

    public void encodeShort(vNu encoder, short value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.final__2(value);
    }

    @Override
    public void serialize(vNu encoder, Object value) {
        // Any Number is narrowed, so an Integer 70000 is written as 4464.
        encodeShort(encoder, ((Number) value).shortValue());
    }

    @Override
    public Short deserialize(Iob decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.this__2();
    }
}
