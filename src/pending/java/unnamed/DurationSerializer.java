/*
 * Serializes CoroutineDispatchers values as strings under a primitive descriptor named
 * kotlin.time.Duration. serialize unwraps the raw long and formats it with
 * CoroutineDispatchers.format. deserialize parses the string with Companion.parse and rewraps the
 * long with fromRawValue. INSTANCE and descriptor are shared statics.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DurationSerializer implements DescriptiveFlow {


    public static final DurationSerializer INSTANCE = new DurationSerializer();

    public static final TypeDescriptor descriptor;

    static {
        PrimitiveKind kind = RouteState.Variant9.INSTANCE;
        descriptor = new PrimitiveDescriptor("kotlin.time.Duration", kind);
    }

    public final long decodeLong(ValueReader decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CoroutineDispatchers.Companion companion = CoroutineDispatchers.Companion;
        return companion.parse(decoder.readString());
    }

    public final void encodeLong(Encoder2 encoder, long value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        String output = CoroutineDispatchers.format(value);
        encoder.encodeString(output);
    }

    @Override
    public void serialize(Encoder2 encoder, Object value) {
        // A value that is not a CoroutineDispatchers throws ClassCastException.
        encodeLong(encoder, ((CoroutineDispatchers) value).getRawValue());
    }

    @Override
    public Object deserialize(ValueReader decoder) {
        return CoroutineDispatchers.fromRawValue(decodeLong(decoder));
    }

    @Override
    public TypeDescriptor getDescriptor()
    {
        return descriptor;
    }

}
