/*
 * Serializer for char arrays, built on an array serializer base that is parameterised by element
 * type, array type and builder type. Decoding appends each char to a CharArrayBuilder, and
 * encoding writes chars one by one against the shared char descriptor. INSTANCE is the shared
 * instance.
 */
package unnamed;

public final class CharArraySerializer extends AbstractSerializer<Character, char[], CharArrayBuilder> implements KSerializer<char[]> {

  public static final CharArraySerializer INSTANCE = new CharArraySerializer();

  public CharArraySerializer() {
    // The descriptor comes from the element serializer for Char and is used for every element read
    // and written.
    super(DescriptorFactory.charSerializer(CharCompanion.INSTANCE));
  }

  @Override
  public CharArrayBuilder toBuilder(char[] cs) {
    Intrinsics.checkNotNullParameter(cs, "<this>");
    // Wraps the existing array so the builder can extend it.
    return new CharArrayBuilder(cs);
  }

  @Override
  public char[] emptyArray() {
    // Returned for the zero-length case.
    return new char[0];
  }

  @Override
  public void readElement(Decoder decoder, int index, CharArrayBuilder builder, boolean valueSet) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    Intrinsics.checkNotNullParameter(builder, "builder");
    // Reads the char at index and appends it, so elements must arrive in order.
    builder.append(decoder.decodeCharElement(getDescriptor(), index));
  }

  @Override
  public int collectionSize(char[] cs) {
    Intrinsics.checkNotNullParameter(cs, "<this>");
    return cs.length;
  }

  @Override
  public void writeContent(Encoder encoder, char[] content, int size) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(content, "content");
    for (int i = 0; i < size; i++) {
      // Writes only the first size chars; size comes from collectionSize, which is the full array
      // length.
      encoder.setChar(getDescriptor(), i, content[i]);
    }
  }
}
