/*
 * Singleton text value whose getText always returns "null". It passes null to the SerializableText
 * constructor and supplies NullValueSerializer.INSTANCE as its serializer.
 */
package unnamed;

public final class NullValue extends SerializableText {
    public static final NullValue INSTANCE = new NullValue();
    public static final String nullLabel = "null";

    public NullValue() {
        super(null);
    }

    @Override // unnamed.SerializableText
    public String getText() {
        return nullLabel;
    }

    public final DescriptiveFlow<NullValue> serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
