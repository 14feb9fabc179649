/*
 * Wraps a serializer so it can also handle null values. serialize writes a not-null mark followed
 * by the wrapped serializer's output, or a bare null marker. The descriptor is the wrapped
 * descriptor inside a NullableDescriptor, built once in the constructor. Two wrappers are equal
 * when their wrapped serializers are equal, and the hash is the wrapped serializer's hash, keeping
 * equals and hashCode consistent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullableSerializer<T> implements DescriptiveFlow<T> {
    public final DescriptiveFlow<T> serializer;
    public final TypeDescriptor descriptor;

    public NullableSerializer(DescriptiveFlow<T> serializer) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.serializer = serializer;
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }


    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(Encoder2 encoder, T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The mark is written before the value so a reader can tell a present value from null
        // before decoding it.
        if (value != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(this.serializer, value);
        } else {
            encoder.encodeNull();
        }

    }

    @Override
    public T deserialize(ValueReader decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return (T)(decoder.isNextNull() ? decoder.read(this.serializer) : decoder.readNull());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            NullableSerializer that = (NullableSerializer)other;
            return !Intrinsics.areEqual(this.serializer, that.serializer) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.serializer.hashCode();
    }
}
