/*
 * Serializes UShortArray values element by element on top of their short[] storage, with one
 * shared INSTANCE built over the UShort element serializer. Size and builder both come from the
 * storage. Decoding appends each decoded short to a UShortArrayBuilder as a UShort, and encoding
 * writes the first size shorts in index order.
 */
package unnamed;

/** Serializer for {@link UShortArray} values, working on their {@code short[]} storage. */
public final class UShortArraySerializer extends AbstractSerializer implements DescriptiveFlow<UShortArray> {
    public static final UShortArraySerializer INSTANCE = new UShortArraySerializer();

    public UShortArraySerializer() {
        super(BuiltinSerializers.serializerFor(UShortValues.companion));
    }

    @Override
    public Object defaultEmptyCollection() {
        // The default empty collection is a boxed storage array of length zero.
        return UShortArray.box(emptyArray());
    }

    public short[] emptyArray() {
        return UShortArray.allocate(0);
    }

    @Override
    public int collectionSize(Object collection) {
        return arraySize(((UShortArray) collection).getStorage());
    }

    public int arraySize(short[] storage) {
        return UShortArray.getSize(storage);
    }

    public UShortArrayBuilder builderOf(short[] storage) {
        return new UShortArrayBuilder(storage, null);
    }

    @Override
    public Object extractBuilder(Object collection) {
        return builderOf(((UShortArray) collection).getStorage());
    }

    @Override
    public void insertElement(Decoder decoder, int index, Object builder, boolean is_first_time) {
        appendElement(decoder, index, (UShortArrayBuilder) builder, is_first_time);
    }

    public void appendElement(Decoder decoder, int index, UShortArrayBuilder builder, boolean is_first_time) {
        // Each element is decoded at its own index, and is_first_time is not consulted, so reading
        // the same index again appends another element.
        builder.append(UShortValues.of(decoder.beginStructure(getDescriptor(), index).decodeShort()));
    }

    @Override
    public void writeRequiredElements(ValueWriter encoder, Object content, int size) {
        writeElements(encoder, ((UShortArray) content).getStorage(), size);
    }

    public void writeElements(ValueWriter encoder, short[] content, int size) {
        // size comes from the caller, and storage entries past it are not written.
        for (int i = 0; i < size; i++) {
            encoder.childAt(getDescriptor(), i).encodeShort(UShortArray.get(content, i));
        }
    }
}
